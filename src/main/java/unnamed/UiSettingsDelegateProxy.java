/*
 * Forwards each map UI switch to a remote settings delegate: every public method only picks a
 * transaction code and calls set or get, which do the parcel work. Setter and getter are paired by
 * code, for example setCompassEnabled sends code 2 and isCompassEnabled reads code 10. Nothing is
 * cached, so a getter always asks the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is the caller-side proxy. Setters use codes 1 to 8 and send the flag as 1 or 0; getters use
 * codes 9 to 15 and read it back the same way.
 */
final class UiSettingsDelegateProxy implements UiSettingsDelegate {
    private IBinder remote;

    UiSettingsDelegateProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        set(1, enabled);
    }

    @Override
    public final boolean isZoomControlsEnabled() throws RemoteException {
        return get(9);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        set(2, enabled);
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        return get(10);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        set(3, enabled);
    }

    @Override
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        return get(11);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        set(4, enabled);
    }

    @Override
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        return get(12);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        set(5, enabled);
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        return get(13);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        set(6, enabled);
    }

    @Override
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        return get(14);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        set(7, enabled);
    }

    @Override
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        return get(15);
    }

    /**
     * Code 8 switches every gesture in one call; no getter matches it, so each gesture's own
     * getter must be read instead.
     */
    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        set(8, enabled);
    }

    /**
     * One request per call: the descriptor, then the flag as an int; the reply carries only a
     * possible exception.
     */
    private void set(int code, boolean enabled) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            send.writeInt(enabled ? 1 : 0);
            // Flags 0 make this a two-way call, so it waits for the reply before readException
            // runs.
            remote.transact(code, send, recv, 0);
            recv.readException();
        } finally {
            // Recycled in finally so both parcels go back to the pool when a RemoteException is
            // thrown too.
            recv.recycle();
            send.recycle();
        }
    }

    /**
     * Same request as set but with no argument; the reply holds the flag after the exception
     * header.
     */
    private boolean get(int code) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            remote.transact(code, send, recv, 0);
            recv.readException();
            // Any nonzero int counts as true, so a reply of 1 gives true and 0 gives false.
            return recv.readInt() != 0;
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
