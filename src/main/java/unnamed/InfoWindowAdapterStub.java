package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends Binder implements InfoWindowAdapter {
    @Override
    public boolean onTransact(int key, Parcel send, Parcel recv, int flags) throws RemoteException {
        boolean ret = true;
        IBinder wrapper;
        switch (key) {
            case 1598968902:
                recv.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                break;
            case 1:
                send.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                // The marker arrives as a binder and is turned back into a Marker by
                // MarkerFactory.
                ObjectWrapper objectWrapper = this.getInfoWindow(MarkerFactory.asInterface(send
                        .readStrongBinder()));
                recv.writeNoException();
                if (objectWrapper != null)
                    wrapper = objectWrapper.asBinder();
                else
                    wrapper = null;
                recv.writeStrongBinder(wrapper);
                break;
            case 2:
                send.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                ObjectWrapper contentWrapper = this.getInfoContents(MarkerFactory.asInterface(send
                        .readStrongBinder()));
                recv.writeNoException();
                if (contentWrapper != null)
                    wrapper = contentWrapper.asBinder();
                else
                    wrapper = null;
                recv.writeStrongBinder(wrapper);
                break;
            default:
                // Other codes go to the default Binder handling.
                ret = super.onTransact(key, send, recv, flags);
        }
        return ret;
    }
}
