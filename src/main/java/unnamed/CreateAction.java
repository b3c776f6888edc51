/*
 * Holds one onCreate call and its bundle until the call can be replayed on the helper's delegate.
 */
package unnamed;

import android.os.Bundle;

/**
 * This is level 1. It replays onCreate.
 */
final class CreateAction implements PendingAction {
    private LifecycleHelper helper;
    private Bundle savedInstanceState;

    CreateAction(LifecycleHelper helper, Bundle savedInstanceState) {
        this.helper = helper;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getLevel() {
        return 1;
    }

    @Override
    public final void run() {
        // The delegate is read only when this runs, so it must be set on the helper by then; the
        // bundle is the one captured at construction.
        this.helper.delegate.onCreate(savedInstanceState);
    }
}
