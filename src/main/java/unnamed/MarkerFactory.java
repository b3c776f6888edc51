package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * This turns a binder read from a parcel back into a Marker.
 */
public final class MarkerFactory {
    /**
     * Null gives null. A local Marker is returned as it is, and any other binder is wrapped.
     */
    public static Marker asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder
                .queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return localInterface instanceof Marker ? (Marker) localInterface : () -> binder;
    }
}
