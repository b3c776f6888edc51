/*
 * Receives CancelableCallback calls over binder and routes them to the subclass, with code 1 going
 * to onFinish and code 2 to onCancel, so a sender must use the same numbers. asInterface goes the
 * other way and turns an IBinder into a CancelableCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends Binder implements CancelableCallback {
    /**
     * Returns null for a null binder. A binder in this process whose local interface is a
     * CancelableCallback is used directly, with no parcels, and any other binder is wrapped in a
     * CancelableCallbackProxy.
     */
    public static CancelableCallback asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.maps.internal.ICancelableCallback");
        return (localInterface != null && localInterface instanceof CancelableCallback) ? (CancelableCallback) localInterface
                : new CancelableCallbackProxy(binder);
    }

    @Override
    public boolean onTransact(int key, Parcel send, Parcel recv, int flags) throws RemoteException {
        boolean ret = true;
        switch (key) {
            case INTERFACE_TRANSACTION:
                recv.writeString("com.google.android.gms.maps.internal.ICancelableCallback");
                break;
            case 1:
                // Checks the interface token the sender wrote first; a mismatch throws before
                // onFinish runs.
                send.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
                this.onFinish();
                // Written only after onFinish returns, so a reply without an exception means the
                // callback ran.
                recv.writeNoException();
                break;
            case 2:
                send.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
                this.onCancel();
                recv.writeNoException();
                break;
            default:
                // Unknown codes go to Binder's own handling, and its result is returned as is.
                ret = super.onTransact(key, send, recv, flags);
        }
        return ret;
    }
}
