/*
 * Sends projection calls to a remote binder. Each method writes the interface token, makes a
 * blocking transaction, rethrows any remote exception and decodes the reply. Optional values
 * travel as an int flag, 1 for present and 0 for null, followed by the parcelable; this is used
 * for LatLng in both directions and for VisibleRegion in replies. fromScreenLocation uses code 1,
 * toScreenLocation code 2 and getVisibleRegion code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

final class ProjectionDelegateProxy implements ProjectionDelegate {
    private IBinder remote;

    ProjectionDelegateProxy(IBinder remote) { this.remote = remote; }

    @Override
    public final ObjectWrapper toScreenLocation(LatLng latLng)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            // Example: a non-null LatLng is written as 1 followed by its own parcel form, while
            // null is written as a lone 0.
            if (latLng != null) {
                send.writeInt(1);
                latLng.writeToParcel(send, 0);
            } else send.writeInt(0);
            remote.transact(2, send, recv, 0);
            recv.readException();
            // The reply is a binder, which is wrapped as an ObjectWrapper.
            return ObjectWrappers.asInterface(recv.readStrongBinder());
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper objectWrapper)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            // A null wrapper goes out as a null binder instead of calling asBinder on null.
            if (objectWrapper != null) {
                send.writeStrongBinder(objectWrapper.asBinder());
            } else
                send.writeStrongBinder(null);
            remote.transact(1, send, recv, 0);
            recv.readException();
            // A 0 flag yields null without reading further; any other value means a LatLng
            // follows.
            return recv.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(recv);
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final IBinder asBinder() { return remote; }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.IProjectionDelegate");
            // No arguments follow the token.
            remote.transact(3, send, recv, 0);
            recv.readException();
            return recv.readInt() == 0 ? null : VisibleRegion.CREATOR.createFromParcel(recv);
        } finally {
            // Both parcels return to the pool even when the call throws.
            recv.recycle();
            send.recycle();
        }
    }
}
