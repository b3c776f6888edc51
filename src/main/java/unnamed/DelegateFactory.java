package unnamed;

import android.os.IInterface;

/**
 * This is a binder handle for the factory of map model delegates that MapsCreator gives.
 */
public interface DelegateFactory extends IInterface {
}
