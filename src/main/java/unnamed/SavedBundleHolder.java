/*
 * Exposes a single Bundle through getSavedBundle.
 */
package unnamed;

import android.os.Bundle;

public final class SavedBundleHolder implements android.support.v4.content.g {
    private Bundle savedBundle;

    public final Bundle getSavedBundle() {
        return this.savedBundle;
    }
}
