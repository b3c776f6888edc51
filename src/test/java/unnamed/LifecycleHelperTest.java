/*
 * Checks how LifecycleHelper holds back lifecycle calls until a delegate exists: it records the
 * calls made while no delegate is present, replays them in order once the captured StateCallback
 * hands one over, and then passes later calls on directly. A Proxy delegate records each method it
 * receives into calls, so each test compares that list with the expected order. The last test
 * checks the placeholder view shown before any delegate arrives.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.f;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LifecycleHelperTest {
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final View view = new View(activity);
    /**
     * Logs every method name in call order; only createView returns a real view, so the helper has
     * something to put in its holder, and every other method returns null.
     */
    private final LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{LifecycleDelegate.class}, (p, m, a) -> {
                calls.add(m.getName());
                return m.getName().equals("createView") ? view : null;
            });
    private StateCallback callback;
    /**
     * Keeps the callback instead of creating a delegate, so each test decides when the delegate is
     * handed over.
     */
    private final LifecycleHelper helper = new LifecycleHelper() {
        protected void requestStateChange(StateCallback c) { callback = c; }
    };

    private FrameLayout createView() {
        return (FrameLayout) helper.createView(LayoutInflater.from(activity), null, null);
    }

    // Queues all four levels, applies the given call, then hands over the delegate.
    private List<String> replayAfter(Runnable call) {
        helper.onInflate(activity, null, null);
        helper.onCreate(null);
        createView();
        helper.onStart();
        call.run();
        // The delegate arrives only after the call under test, so that call acts on the queue
        // rather than on a delegate.
        callback.onDelegateCreated(delegate);
        return calls;
    }

    @Test
    public void queuedCallsRunInOrderOnDelegateThenGoStraight() {
        Bundle state = new Bundle();
        state.putString("k", "v");
        helper.onInflate(activity, null, null);
        helper.onCreate(state);
        FrameLayout holder = createView();
        helper.onStart();
        Bundle out = new Bundle();
        // With no delegate yet, the state given to onCreate is what gets saved; savedState must be
        // cleared once the delegate takes over.
        helper.onSaveInstanceState(out);
        assertEquals("v", out.getString("k"));
        callback.onDelegateCreated(delegate);
        assertNull(helper.savedState);
        assertEquals(1, holder.getChildCount());
        assertSame(view, holder.getChildAt(0));
        // onResume now reaches the delegate directly instead of being queued.
        helper.onResume();
        assertEquals(List.of("onInflate", "onCreate", "createView", "onStart", "onResume"), calls);
    }

    @Test
    public void onStopDropsStart() {
        assertEquals(List.of("onInflate", "onCreate", "createView"), replayAfter(helper::onStop));
    }

    @Test
    public void onPauseDropsFromCreateView() {
        assertEquals(List.of("onInflate", "onCreate"), replayAfter(helper::onPause));
    }

    @Test
    public void onResumeKeepsTheQueue() {
        // The resulting list lacks onResume, so an onResume made while waiting is not queued.
        assertEquals(List.of("onInflate", "onCreate", "createView", "onStart"), replayAfter(helper::onResume));
    }

    @Test
    public void placeholderShowsMessageAndButtonOnlyWhenMissing() {
        LinearLayout box = (LinearLayout) createView().getChildAt(0);
        // With no Play services package installed, f.a returns 1, so the placeholder shows a
        // message and an install button whose click starts the market Intent.
        int code = f.a(activity);
        assertEquals(f.a(activity, code), ((TextView) box.getChildAt(0)).getText().toString());
        box.getChildAt(1).performClick();
        assertTrue(f.a(code).filterEquals(
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(info);
        // Once the package is installed the code is 0 and the button text is null, so only the
        // message remains.
        assertEquals(1, ((LinearLayout) createView().getChildAt(0)).getChildCount());
    }
}
