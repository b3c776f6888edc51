/*
 * Binder-backed object type that adds nothing to IInterface beyond asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

}
