package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * This turns a binder read from a parcel back into an ObjectWrapper.
 */
public final class ObjectWrappers {
    /**
     * Null gives null. A local ObjectWrapper is returned as it is, and any other binder is
     * wrapped.
     */
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface
                : () -> binder;
    }
}
