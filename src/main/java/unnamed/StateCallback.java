package unnamed;

/**
 * LifecycleHelper hands this to its subclass, which passes the delegate here once it exists.
 */
public final class StateCallback {
    private final LifecycleHelper helper;

    StateCallback(LifecycleHelper helper) {
        this.helper = helper;
    }

    /**
     * This sets the delegate, runs the queued actions in order on it, then drops the queue and the
     * kept state.
     */
    public void onDelegateCreated(LifecycleDelegate delegate) {
        this.helper.delegate = delegate;
        if (this.helper.pendingActions != null) {
            for (PendingAction action : this.helper.pendingActions)
                action.run();
            this.helper.pendingActions.clear();
        }
        this.helper.savedState = null;
    }
}
