/*
 * Sends each creator call across a binder: a method obtains a request and a reply parcel, writes
 * the descriptor and its arguments, transacts with a fixed code from 1 to 6, rethrows any remote
 * exception from the reply and recycles both parcels in finally. A returned binder is wrapped in a
 * lambda that only answers asBinder, and a null binder gives null. Nothing is cached, so each call
 * is one round trip.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * This is the caller-side proxy. Each call writes the descriptor and its arguments in the order
 * MapsCreatorStub reads them, and a delegate comes back as a binder, or null.
 */
final class MapsCreatorProxy implements MapsCreator {
    /**
     * The remote creator; every transaction goes through it and asBinder hands it back.
     */
    private IBinder remote;

    MapsCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void initialize(ObjectWrapper wrapper) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // A null wrapper goes out as a null binder instead of failing here, so the stub
            // receives null.
            send.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            remote.transact(1, send, recv, 0);
            // Must come before any read of the reply: it throws the exception the remote side
            // wrote, if any.
            recv.readException();
        } finally {
            // Recycled in finally so both parcels return to the pool even when transact or
            // readException throws.
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final MapViewDelegate createViewDelegate(ObjectWrapper wrapper) throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            send.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            remote.transact(2, send, recv, 0);
            recv.readException();
            IBinder delegate = recv.readStrongBinder();
            // The lambda implements the interface's single asBinder method, so the caller gets a
            // handle around the raw binder without any local lookup.
            return delegate != null ? () -> delegate : null;
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final MapDelegate createMapDelegate(ObjectWrapper wrapper, GoogleMapOptions options)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            send.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            // A 1 or 0 presence flag comes before the options, as the stub reads it.
            if (options != null) {
                send.writeInt(1);
                // The options write their own fields after the flag, with no write flags.
                options.writeToParcel(send, 0);
            } else
                send.writeInt(0);
            remote.transact(3, send, recv, 0);
            recv.readException();
            IBinder delegate = recv.readStrongBinder();
            return delegate != null ? () -> delegate : null;
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final MapFragmentDelegate getMapFragmentDelegate() throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // Codes 4 and 5 send nothing past the descriptor.
            remote.transact(4, send, recv, 0);
            recv.readException();
            IBinder delegate = recv.readStrongBinder();
            return delegate != null ? () -> delegate : null;
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final DelegateFactory getDelegateFactory() throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            remote.transact(5, send, recv, 0);
            recv.readException();
            IBinder factory = recv.readStrongBinder();
            return factory != null ? () -> factory : null;
        } finally {
            recv.recycle();
            send.recycle();
        }
    }

    @Override
    public final void initializeWithCode(ObjectWrapper wrapper, int version)
            throws RemoteException {
        Parcel send = Parcel.obtain();
        Parcel recv = Parcel.obtain();
        try {
            send.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // The wrapper goes before the version, as the stub reads them.
            send.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            send.writeInt(version);
            remote.transact(6, send, recv, 0);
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
