package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * This converts between map positions and screen locations, and gives the visible region.
 */
public interface ProjectionDelegate extends IInterface {
    ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    LatLng fromScreenLocation(ObjectWrapper objectWrapper) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}
