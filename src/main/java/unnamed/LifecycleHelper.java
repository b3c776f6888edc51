/*
 * Stands between a host's lifecycle calls and a LifecycleDelegate that may not exist yet. Inflate,
 * create, createView and start run on the delegate at once when it is set; otherwise they are
 * queued as PendingActions with levels 0 to 3, their bundles are merged into savedState, and
 * requestStateChange is called with the helper's StateCallback. onPause and onStop trim the tail
 * of the queue, and onSaveInstanceState hands out the merged state while no delegate exists. The
 * fields are package-visible so the action classes can reach the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class LifecycleHelper {

    /**
     * Created once in the constructor and passed on every requestStateChange call.
     */
    private final StateCallback pendingCallback;
    /**
     * Created on the first queued action and kept in call order, so a normal inflate, create,
     * createView, start sequence has rising levels.
     */
    LinkedList<PendingAction> pendingActions;
    /**
     * Union of every non-null bundle passed while queuing; keys from later calls overwrite earlier
     * ones.
     */
    Bundle savedState;
    LifecycleDelegate delegate;

    public LifecycleHelper() {
        this.pendingCallback = new StateCallback(this);
    }

    // Drops queued actions from the end while their level is at least the given one.
    private void removePendingAtOrAbove(int level) {
        // Example: from a queue with levels 0, 1, 2, 3, a call with 3 leaves 0, 1, 2 and a later
        // call with 2 leaves 0, 1. The loop stops at the first lower level found from the end, so
        // entries in front of it are kept whatever their level.
        while (!this.pendingActions.isEmpty() && pendingActions.getLast().getLevel() >= level)
            this.pendingActions.removeLast();
    }

    // Runs the action at once when a delegate exists; otherwise queues it, keeps the state and asks for the delegate.
    private void runOrQueue(Bundle savedInstance, PendingAction action) {
        if (this.delegate != null) {
            // Runs synchronously, so the bundle is not stored and no state change is requested.
            action.run();
        } else {
            if (pendingActions == null)
                pendingActions = new LinkedList<>();
            pendingActions.add(action);
            if (savedInstance != null) {
                // The first bundle is cloned into a new Bundle, so later putAll merges never write
                // into the caller's bundle; for example {a=1} followed by {a=2, b=3} leaves {a=2,
                // b=3}.
                if (savedState == null)
                    savedState = ((Bundle) savedInstance.clone());
                else
                    savedState.putAll(savedInstance);
            }
            // Called once for each queued action, so several early lifecycle calls lead to several
            // requests with the same callback.
            requestStateChange(pendingCallback);
        }
    }

    public final LifecycleDelegate getDelegate() {
        return this.delegate;
    }

    public final View createView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // Returned in both cases; it is the view CreateViewAction fills once a delegate exists.
        final FrameLayout holder = new FrameLayout(inflater.getContext());
        this.runOrQueue(savedInstanceState, new CreateViewAction(this, holder,
                inflater, container, savedInstanceState));
        // Checked after runOrQueue, so the extra views are built only when the action was queued
        // and there is still no delegate.
        if (this.delegate == null) {
            Context c = holder.getContext();
            // The int returned here feeds both string lookups and the click listener, so all three
            // use the same value.
            int code = com.google.android.gms.common.f.a(c);
            String msg = com.google.android.gms.common.f.a(c, code);
            String link = com.google.android.gms.common.f.b(c, code);
            final LinearLayout errorLayout = new LinearLayout(holder.getContext());
            errorLayout.setOrientation(LinearLayout.VERTICAL);
            errorLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            holder.addView(errorLayout);
            TextView itemMsg = new TextView(holder.getContext());
            itemMsg.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            itemMsg.setText(msg);
            errorLayout.addView(itemMsg);
            // The button is added only when the second lookup returns non-null; otherwise the
            // layout holds the text alone.
            if (link != null) {
                Button linkButton = new Button(c);
                linkButton.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                linkButton.setText(link);
                errorLayout.addView(linkButton);
                // The listener keeps the holder's context and the same int for use on click.
                linkButton.setOnClickListener(new ResolveErrorListener(c, code));
            }
        }
        return holder;
    }

    public final void onInflate(Activity activity, Bundle attributes,
                                Bundle savedInstanceState) {
        // The attributes bundle goes into InflateAction ahead of savedInstanceState, while only
        // savedInstanceState is merged into savedState.
        this.runOrQueue(savedInstanceState, new InflateAction(this,
                activity, attributes, savedInstanceState));
    }

    public final void onCreate(Bundle savedInstanceState) {
        this.runOrQueue(savedInstanceState,
                new CreateAction(this, savedInstanceState));
    }

    protected abstract void requestStateChange(StateCallback stateCallback);

    public final void onResume() {
        // Without a delegate this does nothing; resume is not one of the queued steps.
        if (this.delegate != null) {
            delegate.onResume();
        }
    }

    public final void onPause() {
        // Without a delegate, queued createView (level 2) and start (level 3) actions at the tail
        // are dropped, so they are not replayed later.
        if (this.delegate != null) {
            delegate.onPause();
        } else
            this.removePendingAtOrAbove(2);
    }

    public final void onStart() {
        this.runOrQueue(null, new StartAction(this));
    }

    public final void onStop() {
        // Without a delegate, only a queued start action (level 3) at the tail is dropped.
        if (this.delegate != null) {
            delegate.onStop();
        } else
            this.removePendingAtOrAbove(3);
    }

    public final void onSaveInstanceState(Bundle outState) {
        // Without a delegate, the bundles merged from queued calls are copied out, so they carry
        // over into the next saved state.
        if (this.delegate != null) {
            delegate.onSaveInstanceState(outState);
        } else if (this.savedState != null) {
            outState.putAll(this.savedState);
        }
    }

    public final void onDestroy() {
        // Without a delegate nothing happens; the queue and savedState are not cleared here.
        if (this.delegate != null) {
            delegate.onDestroy();
        }
    }
}
