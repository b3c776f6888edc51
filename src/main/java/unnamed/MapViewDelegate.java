package unnamed;

import android.os.IInterface;

/**
 * This is a binder handle for the map view delegate that MapsCreator creates.
 */
public interface MapViewDelegate extends IInterface {
}
