/*
 * Checks the Binder stub and proxy pairs of the map interfaces by sending in-process calls through
 * Parcels: each test gives asInterface, or a proxy constructor, a stub whose methods record what
 * arrives in calls, then checks the returned values and the recorded order. w wraps the plain
 * Binder wb, so a wrapper sent through a proxy should reach the other side as wb. The projection
 * test uses a hand-written Binder that reads and writes the parcel itself, pinning each call's
 * field order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {
    /**
     * What the implementations receive, appended in call order and compared whole at the end of a
     * test.
     */
    private final List<Object> calls = new ArrayList<>();
    private final Binder wb = new Binder();
    /**
     * ObjectWrapper needs only asBinder here, so a lambda serves; its binder wb is what the
     * receiving side should see.
     */
    private final ObjectWrapper w = () -> wb;

    @Test
    public void nullBinderGivesNull() {
        // A null binder gives a null interface rather than a proxy.
        assertNull(CancelableCallbackStub.asInterface(null));
        assertNull(UiSettingsDelegateStub.asInterface(null));
        assertNull(MapsCreatorStub.asInterface(null));
    }

    @Test
    public void cancelableCallbackReachesImplementation() throws Exception {
        CancelableCallback proxy = CancelableCallbackStub.asInterface(new CancelableCallbackStub() {
            public void onFinish() { calls.add("finish"); }
            public void onCancel() { calls.add("cancel"); }
            public IBinder asBinder() { return this; }
        });
        // asInterface wraps even this local stub in a proxy, so the two calls below cross a
        // transaction and must still arrive in order.
        assertTrue(proxy instanceof CancelableCallbackProxy);
        proxy.onFinish();
        proxy.onCancel();
        assertEquals(List.of("finish", "cancel"), calls);
    }

    @Test
    public void uiSettingsReachImplementation() throws Exception {
        // o[i] holds the flag for names[i], 1 to 8; index 0 is unused.
        boolean[] o = new boolean[9];
        UiSettingsDelegate proxy = UiSettingsDelegateStub.asInterface(new UiSettingsDelegateStub() {
            public void setZoomControlsEnabled(boolean b) { o[1] = b; } public boolean isZoomControlsEnabled() { return o[1]; }
            public void setCompassEnabled(boolean b) { o[2] = b; } public boolean isCompassEnabled() { return o[2]; }
            public void setMyLocationButtonEnabled(boolean b) { o[3] = b; } public boolean isMyLocationButtonEnabled() { return o[3]; }
            public void setScrollGesturesEnabled(boolean b) { o[4] = b; } public boolean isScrollGesturesEnabled() { return o[4]; }
            public void setZoomGesturesEnabled(boolean b) { o[5] = b; } public boolean isZoomGesturesEnabled() { return o[5]; }
            public void setTiltGesturesEnabled(boolean b) { o[6] = b; } public boolean isTiltGesturesEnabled() { return o[6]; }
            public void setRotateGesturesEnabled(boolean b) { o[7] = b; } public boolean isRotateGesturesEnabled() { return o[7]; }
            public void setAllGesturesEnabled(boolean b) { o[8] = b; }
            public IBinder asBinder() { return this; }
        });
        String[] names = {null, "ZoomControls", "Compass", "MyLocationButton", "ScrollGestures", "ZoomGestures",
                "TiltGestures", "RotateGestures", "AllGestures"};
        // Each setter is called through the proxy by reflection with true, then false, and its
        // getter must read it back; AllGestures has only a setter, hence i < 8.
        for (int i = 1; i <= 8; i++)
            for (boolean v : new boolean[]{true, false}) {
                UiSettingsDelegate.class.getMethod("set" + names[i] + "Enabled", boolean.class).invoke(proxy, v);
                assertEquals(v, o[i]);
                if (i < 8)
                    assertEquals(v, UiSettingsDelegate.class.getMethod("is" + names[i] + "Enabled").invoke(proxy));
            }
    }

    @Test
    public void mapsCreatorPassesArgumentsAndDelegates() throws Exception {
        Binder view = new Binder(), map = new Binder(), fragment = new Binder();
        MapsCreator proxy = MapsCreatorStub.asInterface(new MapsCreatorStub() {
            public void initialize(ObjectWrapper x) { calls.add(x.asBinder()); }
            public void initializeWithCode(ObjectWrapper x, int v) { calls.addAll(List.of(x.asBinder(), v)); }
            public MapViewDelegate createViewDelegate(ObjectWrapper x) { calls.add(x.asBinder()); return () -> view; }
            public MapDelegate createMapDelegate(ObjectWrapper x, GoogleMapOptions options) {
                // With options the implementation records the zoom-controls flag that crossed the
                // parcel, false here; without them it records the wrapper's binder and returns
                // null, which must come back as null.
                calls.add(options == null ? x.asBinder() : options.getZoomControlsEnabled());
                return options == null ? null : () -> map;
            }
            public MapFragmentDelegate getMapFragmentDelegate() { return () -> fragment; }
            public DelegateFactory getDelegateFactory() { return null; }
            public IBinder asBinder() { return this; }
        });
        proxy.initialize(w);
        proxy.initializeWithCode(w, 42);
        assertSame(view, proxy.createViewDelegate(w).asBinder());
        assertSame(map, proxy.createMapDelegate(w, new GoogleMapOptions().zoomControlsEnabled(false)).asBinder());
        assertNull(proxy.createMapDelegate(w, null));
        assertSame(fragment, proxy.getMapFragmentDelegate().asBinder());
        assertNull(proxy.getDelegateFactory());
        // Expected: wb from initialize, wb and 42 from initializeWithCode, wb from
        // createViewDelegate, false from the call with options and wb from the call without.
        assertEquals(List.of(wb, wb, 42, wb, false, wb), calls);
    }

    @Test
    public void infoWindowAdapterAnswersForTheMarkerSent() throws Exception {
        Binder mb = new Binder(), window = new Binder(), contents = new Binder();
        Marker marker = () -> mb;
        // attachInterface ties marker to mb under the marker descriptor, so reading mb on the stub
        // side gives back the same marker object, which the identity-based list check relies on.
        mb.attachInterface(marker, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
        InfoWindowAdapter proxy = new InfoWindowAdapterProxy(new InfoWindowAdapterStub() {
            public ObjectWrapper getInfoWindow(Marker m) { calls.add(m); return () -> window; }
            public ObjectWrapper getInfoContents(Marker m) { calls.add(m); return m == null ? null : () -> contents; }
            public IBinder asBinder() { return this; }
        });
        assertSame(window, proxy.getInfoWindow(marker).asBinder());
        assertSame(contents, proxy.getInfoContents(marker).asBinder());
        // A null marker travels as a null binder, and the null wrapper returned travels back as
        // null.
        assertNull(proxy.getInfoContents(null));
        assertEquals(Arrays.asList(marker, marker, null), calls);
    }

    @Test
    public void projectionProxyFollowsParcelOrder() throws Exception {
        LatLng at = new LatLng(1, 2);
        VisibleRegion region = new VisibleRegion(at, at, at, at, new LatLngBounds(at, at));
        // Code 2 reads a flagged LatLng; 1 a binder (null answers flag 0); 3 nothing.
        ProjectionDelegate proxy = new ProjectionDelegateProxy(new Binder() {
            // enforceInterface checks the descriptor token the proxy writes first; every reply
            // starts with writeNoException because the proxy reads that before any result.
            protected boolean onTransact(int code, Parcel in, Parcel out, int flags) {
                in.enforceInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                out.writeNoException();
                if (code == 2) {
                    calls.add(in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in));
                    out.writeStrongBinder(wb);
                    return true;
                }
                IBinder b = code == 1 ? in.readStrongBinder() : wb;
                calls.add(b);
                out.writeInt(b == null ? 0 : 1);
                if (b != null)
                    (code == 1 ? at : region).writeToParcel(out, 0);
                return true;
            }
        });
        assertSame(wb, proxy.toScreenLocation(at).asBinder());
        proxy.toScreenLocation(null);
        // The wrapper goes out as wb and the fake answers flag 1 and at; a null wrapper goes out
        // as a null binder, the fake answers flag 0 and the proxy returns null.
        assertEquals(at, proxy.fromScreenLocation(w));
        assertNull(proxy.fromScreenLocation(null));
        assertEquals(region, proxy.getVisibleRegion());
        // In order: at and null from the two toScreenLocation calls, wb and null from
        // fromScreenLocation, wb from getVisibleRegion.
        assertEquals(Arrays.asList(at, null, wb, null, wb), calls);
    }
}
