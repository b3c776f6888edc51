/*
 * Sends InfoWindowAdapter calls to a remote binder. Each method writes the interface token and the
 * marker's binder, makes a blocking transaction, rethrows any remote exception and wraps the
 * returned binder as an ObjectWrapper. getInfoWindow uses code 1 and getInfoContents code 2, the
 * same codes InfoWindowAdapterStub dispatches on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class InfoWindowAdapterProxy
        implements InfoWindowAdapter {
    private IBinder remote;

    InfoWindowAdapterProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final ObjectWrapper getInfoWindow(Marker marker) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            IBinder markerBinder;
            // A null marker is sent as a null binder rather than failing here.
            if (marker != null)
                markerBinder = marker.asBinder();
            else
                markerBinder = null;
            send.writeStrongBinder(markerBinder);
            // Flags of 0 make the call wait for the reply parcel.
            remote.transact(1, send, recv, 0);
            // Rethrows an exception written by the remote side; the reply binder is read only
            // after this.
            recv.readException();
            return ObjectWrappers.asInterface(recv.readStrongBinder());
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final ObjectWrapper getInfoContents(Marker marker) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            IBinder markerBinder;
            if (marker != null)
                markerBinder = marker.asBinder();
            else
                markerBinder = null;
            send.writeStrongBinder(markerBinder);
            // Same layout as getInfoWindow; only the code, 2, differs.
            remote.transact(2, send, recv, 0);
            recv.readException();
            return ObjectWrappers.asInterface(recv.readStrongBinder());
        } finally {
            recv.recycle();
            send.recycle();
        }
    }
}
