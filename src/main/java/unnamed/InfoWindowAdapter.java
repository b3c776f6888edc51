/*
 * Two binder calls that each take a Marker and return an ObjectWrapper, one for a whole info
 * window and one for its contents.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoWindowAdapter extends IInterface {
    ObjectWrapper getInfoWindow(Marker marker) throws RemoteException;

    ObjectWrapper getInfoContents(Marker marker) throws RemoteException;
}
