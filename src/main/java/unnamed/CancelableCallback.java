/*
 * Callback with two notifications, finish and cancel; either may arrive across a binder and so may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {
    public abstract void onFinish() throws RemoteException;

    public abstract void onCancel() throws RemoteException;
}
