/*
 * Stand-in for the support-library member the sound switch calls by its obfuscated name: it
 * stores the switch under PreferenceKeys.soundSwitcherKey in the default preferences.
 */
package android.support.v4.content;

import android.content.Context;
import android.preference.PreferenceManager;

import me.empirical.android.games.memorizer.utils.PreferenceKeys;

public final class a {
    public static void a(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PreferenceKeys.soundSwitcherKey, on).commit();
    }
}
