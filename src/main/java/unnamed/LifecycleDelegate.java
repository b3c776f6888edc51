/*
 * The lifecycle calls that LifecycleHelper forwards to, or replays on, its delegate. Inflate,
 * create, createView and start may be queued before a delegate exists; the others are only
 * forwarded once there is one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onInflate(Activity activity, Bundle attributes,
                   Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    View createView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);
}
