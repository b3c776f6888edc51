package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is the caller-side proxy. Each call writes only the descriptor and reads no result.
 */
final class CancelableCallbackProxy implements CancelableCallback {
    private IBinder remote;

    CancelableCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void onFinish() throws RemoteException {
        call(1);
    }

    @Override
    public final void onCancel() throws RemoteException {
        call(2);
    }

    // Codes 1 and 2 match the cases in CancelableCallbackStub.
    private void call(int code) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
            remote.transact(code, send, recv, 0);
            recv.readException();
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
