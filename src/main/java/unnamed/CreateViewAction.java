/*
 * Stores the arguments of a createView call and later fills the given FrameLayout with the view
 * that the helper's delegate builds. Level 2 places it after create and before start, so onPause
 * trims it and onStop does not.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class CreateViewAction implements PendingAction {
    private LifecycleHelper helper;
    private FrameLayout layout;
    private LayoutInflater inflater;
    private ViewGroup container;
    private Bundle savedInstanceState;

    CreateViewAction(LifecycleHelper helper, FrameLayout layout,
                     LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.helper = helper;
        this.layout = layout;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getLevel() {
        return 2;
    }

    @Override
    public final void run() {
        // Clearing first replaces whatever the holder showed before, such as the views
        // LifecycleHelper adds while no delegate exists, so only the delegate's view remains.
        this.layout.removeAllViews();
        this.layout.addView(this.helper.delegate.createView(
                this.inflater, this.container, this.savedInstanceState));
    }
}
