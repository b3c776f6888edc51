package unnamed;

import android.os.IInterface;

/**
 * This is a binder handle for the map delegate that MapsCreator creates.
 */
public interface MapDelegate extends IInterface {
}
