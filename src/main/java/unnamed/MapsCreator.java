/*
 * Binder interface for initializing the map side and obtaining its delegates; each method throws
 * RemoteException because the call may cross processes. MapsCreatorStub numbers the methods 1 to
 * 6, but getDelegateFactory is code 5 and initializeWithCode code 6, the reverse of their
 * declaration order.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapsCreator extends IInterface {
    public abstract void initialize(ObjectWrapper wrapper) throws RemoteException;

    public abstract MapViewDelegate createViewDelegate(ObjectWrapper wrapper) throws RemoteException;

    public abstract MapDelegate createMapDelegate(ObjectWrapper wrapper, GoogleMapOptions options)
            throws RemoteException;

    public abstract MapFragmentDelegate getMapFragmentDelegate() throws RemoteException;

    /**
     * On the wire the wrapper's binder is written before the int.
     */
    public abstract void initializeWithCode(ObjectWrapper wrapper, int version)
            throws RemoteException;

    public abstract DelegateFactory getDelegateFactory() throws RemoteException;
}
