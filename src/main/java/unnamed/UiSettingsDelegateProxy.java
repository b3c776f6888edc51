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
    public final void setOption1(boolean enabled) throws RemoteException {
        set(1, enabled);
    }

    @Override
    public final boolean isOption1() throws RemoteException {
        return get(9);
    }

    @Override
    public final void setOption2(boolean enabled) throws RemoteException {
        set(2, enabled);
    }

    @Override
    public final boolean isOption2() throws RemoteException {
        return get(10);
    }

    @Override
    public final void setOption3(boolean enabled) throws RemoteException {
        set(3, enabled);
    }

    @Override
    public final boolean isOption3() throws RemoteException {
        return get(11);
    }

    @Override
    public final void setOption4(boolean enabled) throws RemoteException {
        set(4, enabled);
    }

    @Override
    public final boolean isOption4() throws RemoteException {
        return get(12);
    }

    @Override
    public final void setOption5(boolean enabled) throws RemoteException {
        set(5, enabled);
    }

    @Override
    public final boolean isOption5() throws RemoteException {
        return get(13);
    }

    @Override
    public final void setOption6(boolean enabled) throws RemoteException {
        set(6, enabled);
    }

    @Override
    public final boolean isOption6() throws RemoteException {
        return get(14);
    }

    @Override
    public final void setOption7(boolean enabled) throws RemoteException {
        set(7, enabled);
    }

    @Override
    public final boolean isOption7() throws RemoteException {
        return get(15);
    }

    @Override
    public final void setOption8(boolean enabled) throws RemoteException {
        set(8, enabled);
    }

    private void set(int code, boolean enabled) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            send.writeInt(enabled ? 1 : 0);
            remote.transact(code, send, recv, 0);
            recv.readException();
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    private boolean get(int code) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            remote.transact(code, send, recv, 0);
            recv.readException();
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
