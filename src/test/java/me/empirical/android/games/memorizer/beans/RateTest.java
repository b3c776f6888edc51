/*
 * Checks when the rate dialog appears and what its buttons do, by calling App.onGameProgress on a
 * plain activity and reading the dialog's state from default preferences under KEY_PREFIX.
 * countFrom backdates the day counting began, game() reports whether a call showed a new dialog,
 * and rate() forces a due prompt and taps Rate to see which page opened.
 */
package me.empirical.android.games.memorizer.beans;

import static android.content.DialogInterface.*;
import static me.empirical.android.games.memorizer.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import me.empirical.android.games.penguinmemorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    static final String KEY_PREFIX = "belposttracker.ratedialog.", ID = "details?id=me.empirical.android.games.penguinmemorize";
    static final long DAY = DateUtils.DAY_IN_MILLIS;
    Activity activity = Robolectric.setupActivity(Activity.class);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /** Counts a game; the title of the dialog it shows, or null. */
    String game() {
        // The latest dialog stays the same object when a call shows none, so comparing identity
        // before and after tells whether a new dialog appeared; it is null before any dialog.
        AlertDialog before = dialog();
        App.onGameProgress(activity);
        idle();
        return dialog() == before ? null : shadowOf(dialog()).getTitle().toString();
    }

    void countFrom(long msAgo) {
        // commit writes at once, so the next game already sees the backdated start of counting.
        prefs.edit().putLong(KEY_PREFIX + "launchDay", System.currentTimeMillis() - msAgo).commit();
    }

    /** Counts a due fifth game on fresh counts and taps Rate; the page it opened, or null. */
    Uri rate() {
        // clear drops dontshowagain and counts left by an earlier call; a count of 4 makes the
        // next game the fifth, and four days back passes the three-day wait.
        prefs.edit().clear().putLong(KEY_PREFIX + "launchCount", 4).commit();
        countFrom(4 * DAY);
        assertNotNull(game());
        answer(BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    @Test
    public void asksAtFiveGamesAndThreeDaysRemindLaterRestartsNoEndsRateOpensMarket() {
        String title = activity.getString(R.string.rateDialogTitle);
        countFrom(4 * DAY);
        for (int g = 1; g < 5; g++) assertNull(game());
        assertEquals(title, game());
        // Remind later restarts the count at 0 from now and stores a new threshold between 3 and
        // 7, so n games after another four days ask again.
        answer(BUTTON_NEUTRAL);
        assertEquals(0, prefs.getLong(KEY_PREFIX + "launchCount", -1));
        assertEquals(System.currentTimeMillis(), prefs.getLong(KEY_PREFIX + "launchDay", 0), 60000);
        int n = prefs.getInt(KEY_PREFIX + "launchToPromt", 0);
        assertTrue(n >= 3 && n <= 7);
        countFrom(4 * DAY);
        for (int g = 1; g < n; g++) assertNull(game());
        assertEquals(title, game());
        answer(BUTTON_NEGATIVE);
        assertNull(game());

        assertEquals(Uri.parse("market://" + ID), rate());
        assertTrue(prefs.getBoolean(KEY_PREFIX + "dontshowagain", false));
    }

    @Test
    public void countStartsOnTheFirstGameAndWaitsThreeDays() {
        for (int g = 1; g <= 5; g++) assertNull(game());
        assertEquals(System.currentTimeMillis(), prefs.getLong(KEY_PREFIX + "launchDay", 0), 60000);
        // The game count is already met, so only the day limit decides: 60 seconds short of three
        // days shows nothing, exactly three days shows the dialog.
        countFrom(3 * DAY - 60000);
        assertNull(game());
        countFrom(3 * DAY);
        assertNotNull(game());
    }

    @Test
    public void rateFallsBackToTheWebPageThenToAToast() {
        // checkActivities makes starting an unresolved intent fail, so the market link, with
        // nothing registered, fails and the web link works only while the fake browser entry
        // exists.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + ID));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), rate());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        // With no resolver left both links fail, no activity starts and a toast appears instead.
        assertNull(rate());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
