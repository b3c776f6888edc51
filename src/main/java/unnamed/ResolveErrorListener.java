/*
 * On click, starts the activity for the Intent that f.a returns for the stored int, using the
 * context given at construction. LifecycleHelper passes the holder's context and the same int that
 * it used for its two string lookups.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ResolveErrorListener implements View.OnClickListener {
    private Context context;
    private int errorCode;

    ResolveErrorListener(Context context, int errorCode) {
        this.context = context;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(View view) {
        this.context.startActivity(com.google.android.gms.common.f.a(this.errorCode));
    }
}
