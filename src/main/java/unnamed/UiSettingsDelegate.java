/*
 * Binder interface for boolean map UI toggles. UiSettingsDelegateStub numbers all setters 1 to 8
 * and then all getters 9 to 15, so the codes do not follow the declaration order used here.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * These are setter and getter pairs for boolean map UI options, carried over binder.
 * setAllGesturesEnabled has no matching getter.
 */
public interface UiSettingsDelegate extends IInterface {
    /**
     * Code 1; its getter is code 9, because the stub numbers every setter before any getter.
     */
    public abstract void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    /**
     * Code 9; the stub replies with 1 for true and 0 for false.
     */
    public abstract boolean isZoomControlsEnabled() throws RemoteException;

    public abstract void setCompassEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isCompassEnabled() throws RemoteException;

    public abstract void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isMyLocationButtonEnabled() throws RemoteException;

    public abstract void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isScrollGesturesEnabled() throws RemoteException;

    public abstract void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isZoomGesturesEnabled() throws RemoteException;

    public abstract void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isTiltGesturesEnabled() throws RemoteException;

    public abstract void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isRotateGesturesEnabled() throws RemoteException;

    /**
     * Code 8, the last setter; with no getter of its own, the getters begin directly after it at
     * 9.
     */
    public abstract void setAllGesturesEnabled(boolean enabled) throws RemoteException;
}
