/*
 * Receives InfoWindowAdapter calls on the binder side. It checks the token, turns the sent binder
 * into a Marker through MarkerFactory, calls the subclass and writes back the binder of the
 * result. Unlike the other stubs here, it offers no asInterface helper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends Binder implements InfoWindowAdapter {
    @Override
    public boolean onTransact(int key, Parcel send, Parcel recv, int flags) throws RemoteException {
        boolean ret = true;
        // Shared by both cases to hold the reply binder.
        IBinder binder;
        switch (key) {
            case INTERFACE_TRANSACTION:
                recv.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                break;
            case 1:
                send.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                ObjectWrapper objectWrapper = this.getInfoWindow(MarkerFactory.asInterface(send
                        .readStrongBinder()));
                // The no-exception header goes ahead of the result, matching the proxy, which
                // calls readException before readStrongBinder.
                recv.writeNoException();
                // A null wrapper goes out as a null binder, which the proxy passes on to
                // ObjectWrappers.asInterface.
                if (objectWrapper != null)
                    binder = objectWrapper.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            case 2:
                send.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                ObjectWrapper contentWrapper = this.getInfoContents(MarkerFactory.asInterface(send
                        .readStrongBinder()));
                recv.writeNoException();
                if (contentWrapper != null)
                    binder = contentWrapper.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            default:
                // Any other code goes to Binder's own handling.
                ret = super.onTransact(key, send, recv, flags);
        }
        return ret;
    }
}
