/*
 * Keeps an onInflate call until the helper has a delegate, then replays it. Its level 0 is the
 * lowest, so neither onPause nor onStop trimming ever removes it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

final class InflateAction implements PendingAction {
    private LifecycleHelper helper;
    private Activity activity;
    private Bundle savedInstanceState;
    private Bundle savedState;

    InflateAction(LifecycleHelper helper, Activity activity,
                  Bundle savedInstanceState, Bundle savedState) {
        this.helper = helper;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.savedState = savedState;
    }

    @Override
    public final int getLevel() {
        return 0;
    }

    @Override
    public final void run() {
        // The first bundle given to the constructor becomes the delegate's second argument and the
        // second bundle becomes the third; LifecycleHelper passes its attributes bundle first.
        this.helper.delegate.onInflate(activity, savedInstanceState, savedState);
    }
}
