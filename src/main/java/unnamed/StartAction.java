/*
 * Replays onStart on the helper's delegate. Among the shown actions it alone has level 3, so it is
 * the only one onStop trims.
 */
package unnamed;

final class StartAction implements PendingAction {
    private LifecycleHelper helper;

    StartAction(LifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getLevel() {
        return 3;
    }

    @Override
    public final void run() {
        this.helper.delegate.onStart();
    }
}
