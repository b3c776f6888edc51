package unnamed;

import android.os.IInterface;

/**
 * This is a binder handle for the map fragment delegate that MapsCreator gives.
 */
public interface MapFragmentDelegate extends IInterface {
}
