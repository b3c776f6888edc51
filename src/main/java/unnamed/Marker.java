package unnamed;

import android.os.IInterface;

/**
 * This is a binder handle for a map marker, passed to the info window adapter.
 */
public interface Marker extends IInterface {
}
