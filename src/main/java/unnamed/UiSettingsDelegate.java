package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * These are setter and getter pairs for boolean map UI options, carried over binder. setOption8
 * has no matching getter.
 */
public interface UiSettingsDelegate extends IInterface {
    public abstract void setOption1(boolean enabled) throws RemoteException;

    public abstract boolean isOption1() throws RemoteException;

    public abstract void setOption2(boolean enabled) throws RemoteException;

    public abstract boolean isOption2() throws RemoteException;

    public abstract void setOption3(boolean enabled) throws RemoteException;

    public abstract boolean isOption3() throws RemoteException;

    public abstract void setOption4(boolean enabled) throws RemoteException;

    public abstract boolean isOption4() throws RemoteException;

    public abstract void setOption5(boolean enabled) throws RemoteException;

    public abstract boolean isOption5() throws RemoteException;

    public abstract void setOption6(boolean enabled) throws RemoteException;

    public abstract boolean isOption6() throws RemoteException;

    public abstract void setOption7(boolean enabled) throws RemoteException;

    public abstract boolean isOption7() throws RemoteException;

    public abstract void setOption8(boolean enabled) throws RemoteException;
}
