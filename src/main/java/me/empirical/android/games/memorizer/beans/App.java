package me.empirical.android.games.memorizer.beans;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import me.empirical.android.games.memorizer.utils.RateDialogUtils;

/**
 * Game events the whole app follows: the rate dialog counts played games.
 */
public final class App
{
    /** Games played before the rate dialog first shows; remind later picks a new number. */
    private static final int GAMES_UNTIL_PROMPT = 5;

    /** Days since the count started before the rate dialog shows. */
    private static final long DAYS_UNTIL_PROMPT = 3;

    /**
     * Counts a played game and shows the rate dialog once enough games and days have passed,
     * unless the player asked never to see it again.
     * @param activity The activity to show the dialog at.
     */
    public static void onGameProgress(Activity activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("belposttracker.ratedialog.dontshowagain", false))
        {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong("belposttracker.ratedialog.launchCount", 0) + 1;
        editor.putLong("belposttracker.ratedialog.launchCount", launchCount);
        long launchDay = prefs.getLong("belposttracker.ratedialog.launchDay", 0);
        if (launchDay == 0)
        {
            launchDay = System.currentTimeMillis();
            editor.putLong("belposttracker.ratedialog.launchDay", launchDay);
        }
        editor.commit();
        int launchToPromt = prefs.getInt("belposttracker.ratedialog.launchToPromt", GAMES_UNTIL_PROMPT);
        if (launchCount >= launchToPromt
                && System.currentTimeMillis() >= launchDay + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS)
        {
            RateDialogUtils.showRateDialog(activity, editor);
        }
    }

    /**
     * A won game; the rate rule counts games through onGameProgress, so nothing more is due here.
     */
    public static void onGameWon()
    {
    }
}
