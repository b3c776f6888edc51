/*
 * Plays the quick game with real taps on the cards of its grid and checks dealing, matching, move
 * and time counting, pausing, winning and what a win reports. Each card's tag stands for its
 * front, so equal tags form a pair, and a found pair stops being clickable; other, closed and win
 * choose only clickable cards. Pictures are compared by the pixel at (1,1) of their bitmaps, and
 * reports are read from log messages under the GameServices tag.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import static me.empirical.android.games.memorizer.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.memorizer.ui.animate.FlipImageView;
import me.empirical.android.games.penguinmemorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickGameTest {
    /**
     * The controller is kept so a test can pause and resume the activity; setup has already
     * brought it to the resumed state.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    QuickGameFragment play(int difficulty) {
        tap(activity, R.id.quickGame);
        // The difficulty is the chooser item: 0, 1 or 2.
        answer(difficulty);
        return (QuickGameFragment) shown(activity);
    }

    List<FlipImageView> cards() {
        GridLayout grid = (GridLayout) activity.findViewById(R.id.gridLayoutImages);
        List<FlipImageView> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) cards.add((FlipImageView) grid.getChildAt(i));
        return cards;
    }

    /**
     * Returns a clickable card other than card whose front equals card's when sameFront is true
     * and differs when false, or null when none is left.
     */
    FlipImageView other(FlipImageView card, boolean sameFront) {
        for (FlipImageView c : cards())
            if (c != card && c.isClickable() && c.getTag().equals(card.getTag()) == sameFront) return c;
        return null;
    }

    FlipImageView closed() {
        for (FlipImageView c : cards()) if (c.isClickable()) return c;
        return null;
    }

    /** Turns every pair; with mismatch, a failed move comes after each match while one can. */
    void win(boolean mismatch) {
        // Loops until no clickable card remains, opening the first closed card and its pair each
        // round; with mismatch, two clickable cards of different fronts are also turned as a
        // failed move, skipped once no such two remain.
        for (FlipImageView card; (card = closed()) != null; ) {
            tap(card);
            tap(other(card, true));
            FlipImageView next = other(card, false), wrong = next == null ? null : other(next, false);
            if (mismatch && wrong != null) {
                tap(next);
                tap(wrong);
            }
        }
    }

    static int corner(int drawableId, android.content.res.Resources res) {
        // The pixel at (1,1) of the decoded resource serves as its fingerprint.
        return BitmapFactory.decodeResource(res, drawableId).getPixel(1, 1);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String reported() {
        StringBuilder all = new StringBuilder();
        // One message per line, so a check ending in a newline matches a whole value; empty when
        // nothing was reported.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameServices")) all.append(item.msg).append('\n');
        return all.toString();
    }

    @Test
    public void dealsPairsWithTheStoredLooksAndStartsTheClock() {
        // Columns and cards per difficulty: easy 4 and 20, medium 5 and 30, hard 6 and 48.
        int[][] deals = {{4, 20}, {5, 30}, {6, 48}};
        for (int d = 0; d < 3; d++) {
            play(d);
            assertEquals(deals[d][0], ((GridLayout) activity.findViewById(R.id.gridLayoutImages)).getColumnCount());
            List<Object> fronts = new ArrayList<>();
            for (FlipImageView card : cards()) fronts.add(card.getTag());
            assertEquals(deals[d][1], fronts.size());
            // Every front appears exactly twice, so the deal holds only whole pairs.
            for (Object front : fronts) assertEquals(2, Collections.frequency(fronts, front));
            assertEquals("0", text(R.id.turnsPlace));
            // Back opens the pause dialog, and its negative answer returns to the start screen for
            // the next difficulty.
            activity.onBackPressed();
            answer(DialogInterface.BUTTON_NEGATIVE);
        }
        play(0);
        // With nothing stored, cards show the bg_01 back and the game shows wallpaper_01.
        int back = ((BitmapDrawable) cards().get(0).getDrawable()).getBitmap().getPixel(1, 1);
        assertEquals(corner(R.drawable.bg_01, activity.getResources()), back);
        int wall = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewQG)).getDrawable()).getBitmap().getPixel(1, 1);
        assertEquals(corner(R.drawable.wallpaper_01, activity.getResources()), wall);
        // Two seconds of main-looper time show as 0:2 on the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:2", text(R.id.timePlace));
    }

    @Test
    public void keepsPairsOpenTurnsBackMissesAndCountsMoves() {
        play(0);
        FlipImageView a = cards().get(0), pair = other(a, true);
        Object back = a.getDrawable();
        tap(a);
        tap(pair);
        // The found pair is no longer clickable, so tapping a again is ignored and the count stays
        // at 1.
        tap(a);
        assertEquals("1", text(R.id.turnsPlace));
        FlipImageView b = other(a, false), c = other(b, false);
        tap(b);
        tap(c);
        // A missed pair stays face up until the next tap: d's tap counts the second move, turns b
        // and c back to the shared back drawable, leaves them clickable and opens d.
        assertNotSame(back, c.getDrawable());
        FlipImageView d = other(c, false);
        tap(d);
        assertEquals("2", text(R.id.turnsPlace));
        assertSame(back, b.getDrawable());
        assertSame(back, c.getDrawable());
        assertTrue(b.isClickable() && c.isClickable() && !a.isClickable() && !pair.isClickable());
        assertNotSame(back, a.getDrawable());
        assertNotSame(back, d.getDrawable());
        // At half the cards plus two moves, the game counts for the rate dialog.
        for (int move = 3; move <= 12; move++) {
            // Each move turns two cards of different fronts, so it always misses and only the move
            // count grows; the count stays 0 before the twelfth move and is 1 after it.
            assertEquals(0, prefs.getLong("belposttracker.ratedialog.launchCount", 0));
            FlipImageView x = other(a, false);
            tap(x);
            tap(other(x, false));
        }
        assertEquals(1, prefs.getLong("belposttracker.ratedialog.launchCount", 0));
    }

    @Test
    public void winShowsTimeAndMovesAndReportsPerDifficultyWhenSignedIn() {
        // Without sign-in a win shows its dialog and plays the win sound but reports nothing; its
        // neutral button returns to the start screen.
        play(0);
        win(false);
        assertTrue(dialog().isShowing());
        assertEquals("", reported());
        SoundPool sounds = ReflectionHelpers.getField(activity, "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.win));
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shown(activity) instanceof StartFragment);

        // Signed in, each difficulty reports its time and moves scores and increments its
        // five-games achievement; medium, won with extra failed moves, is the only one without the
        // excellent-memory unlock.
        activity.signIn();
        String[] names = {"easy", "medium", "hard"};
        for (int d = 0; d < 3; d++) {
            ShadowLog.reset();
            QuickGameFragment game = play(d);
            win(d == 1);
            // The win message ends with the fragment's own move count, the same number sent as the
            // moves score.
            String moves = "" + game.moveCount;
            assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("you did moves: " + moves));
            String log = reported();
            assertTrue(log.contains("score leaderboard_quick_game_" + names[d] + "_time "));
            assertTrue(log.contains("score leaderboard_quick_game_" + names[d] + "_moves " + moves + "\n"));
            assertTrue(log.contains("increment achievement_5_games_" + names[d] + "\n"));
            assertEquals(d != 1, log.contains("unlock achievement_excellent_memory"));
            assertFalse(log.contains("true_gamer"));
            // The positive button deals again: the flip history is empty, the counter shows 0 and
            // every card is clickable.
            answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(game.flipHistory.isEmpty());
            assertEquals("0", text(R.id.turnsPlace));
            for (FlipImageView card : cards()) assertTrue(card.isClickable());
            activity.onBackPressed();
            answer(DialogInterface.BUTTON_NEGATIVE);
        }
        // A win more than a day after the last credited one counts a playing day.
        prefs.edit().putLong("playingDays", System.currentTimeMillis() - 86400001L).commit();
        // The stamp is one day and one millisecond old, so this easy win increments the true-gamer
        // achievement that the earlier wins never touched.
        play(0);
        win(false);
        assertTrue(reported().contains("increment achievement_true_gamer"));
    }

    @Test
    public void pauseAndLeavingStopTheClockAndContinueResumesIt() {
        QuickGameFragment game = play(0);
        // Three seconds pass before Back opens the pause dialog; while it shows, ten more seconds
        // leave the clock unchanged, and continuing resumes at 3 elapsed seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertTrue(dialog().isShowing());
        String shown = text(R.id.timePlace);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(shown, text(R.id.timePlace));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, game.timer.getTimeElapsed() / 1000);
        // Pausing the activity stops the clock too, so ten paused seconds add nothing after
        // resume.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.resume();
        assertEquals(3, game.timer.getTimeElapsed() / 1000);
        // Neutral on the pause dialog starts over: after a tapped card the move count is 0 and
        // every card is clickable again.
        tap(cards().get(0));
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, game.moveCount);
        for (FlipImageView card : cards()) assertTrue(card.isClickable());
    }
}
