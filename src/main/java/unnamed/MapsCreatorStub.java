/*
 * Dispatches MapsCreator calls that arrive over binder to the subclass and writes their results
 * back; asInterface does the reverse, picking a local MapsCreator or a MapsCreatorProxy for a
 * given IBinder. Each handled code checks the interface token first, reads its arguments in the
 * order the sender wrote them and writes the no-exception header before any result. Delegates and
 * the factory go back as their binders, with null sent as a null binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public abstract class MapsCreatorStub extends Binder implements MapsCreator {
    /**
     * Returns null for null. A binder in this process whose local interface is a MapsCreator is
     * used directly, skipping parcels, and any other binder is wrapped in a proxy.
     */
    public static MapsCreator asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
        return (localInterface != null && localInterface instanceof MapsCreator) ? (MapsCreator) localInterface
                : new MapsCreatorProxy(binder);
    }

    @Override
    public boolean onTransact(int key, Parcel send, Parcel recv, int flags) throws RemoteException {
        boolean ret = true;
        // Holds the reply binder for codes 2 to 5.
        IBinder binder;
        switch (key) {
            case INTERFACE_TRANSACTION:
                recv.writeString("com.google.android.gms.maps.internal.ICreator");
                break;
            case 1:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Only the wrapper's binder is read, and nothing but the reply header is written
                // back.
                this.initialize(ObjectWrappers.asInterface(send.readStrongBinder()));
                recv.writeNoException();
                break;
            case 2:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                MapViewDelegate delegate = this.createViewDelegate(ObjectWrappers
                        .asInterface(send.readStrongBinder()));
                recv.writeNoException();
                // createViewDelegate may return null, which goes out as a null binder.
                if (delegate != null)
                    binder = delegate.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            case 3:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                ObjectWrapper wrapper = ObjectWrappers.asInterface(send.readStrongBinder());
                // Stays null unless the sender wrote a non-zero flag; for example, a flag of 0
                // means no options follow and createMapDelegate receives null.
                GoogleMapOptions options = null;
                if (send.readInt() != 0) {
                    // The options are read from the same parcel right after the flag, so the
                    // sender must place them there.
                    options = GoogleMapOptions.CREATOR.createFromParcel(send);
                }
                MapDelegate mapDelegate = this.createMapDelegate(wrapper, options);
                recv.writeNoException();
                if (mapDelegate != null)
                    binder = mapDelegate.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            case 4:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Takes no arguments; only the token is read.
                MapFragmentDelegate fragDelegate = this.getMapFragmentDelegate();
                recv.writeNoException();
                if (fragDelegate != null)
                    binder = fragDelegate.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            case 5:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // Also takes no arguments; the factory's binder is the whole reply.
                DelegateFactory factory = this.getDelegateFactory();
                recv.writeNoException();
                if (factory != null)
                    binder = factory.asBinder();
                else
                    binder = null;
                recv.writeStrongBinder(binder);
                break;
            case 6:
                send.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // The binder is read before the int, so the sender must write them in that order
                // or both values are misread.
                this.initializeWithCode(ObjectWrappers.asInterface(send.readStrongBinder()), send.readInt());
                recv.writeNoException();
                break;
            default:
                // Any other code goes to Binder's own handling, and its result is returned.
                ret = super.onTransact(key, send, recv, flags);
        }
        return ret;
    }
}
