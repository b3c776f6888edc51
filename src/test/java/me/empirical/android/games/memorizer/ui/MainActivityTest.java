/*
 * Drives MainActivity through the shared Screens helpers and checks the start screen, the
 * difficulty chooser, the fitted title, the sound switch, sign-in confirmation, the fetched
 * promotion and the exit and pause dialogs. Each test builds its own activity; prefs is the
 * application's default preferences, the store the activity reads and writes, and played asks
 * Robolectric's SoundPool shadow whether the activity's private soundPool played a given sound
 * resource.
 */
package me.empirical.android.games.memorizer.ui;

import static me.empirical.android.games.memorizer.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.CompoundButton;
import android.widget.TextView;

import example.promo.PromoServer;

import java.io.File;
import java.nio.file.Files;

import me.empirical.android.games.memorizer.beans.Difficulty;
import me.empirical.android.games.memorizer.ui.fragments.QuickGameFragment;
import me.empirical.android.games.memorizer.ui.fragments.StartFragment;
import me.empirical.android.games.memorizer.utils.FontFitTextView;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    boolean played(MainActivity activity, int resId) {
        // Reads the private field by name, so renaming soundPool in MainActivity breaks this
        // helper.
        SoundPool sounds = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(sounds).wasResourcePlayed(resId);
    }

    @Test
    public void startsOnTheStartScreenAndOpensTheChosenGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(activity) instanceof StartFragment);
        // fragmentCallback follows the shown fragment: the start screen here, the game after
        // choosing.
        assertSame(shown(activity), activity.fragmentCallback);
        assertTrue(activity.findViewById(R.id.title) instanceof FontFitTextView);
        tap(activity, R.id.quickGame);
        // The quick-game chooser lists three difficulties; item 2 plays the click and opens the
        // game on HARD.
        assertEquals(3, dialog().getListView().getCount());
        answer(2);
        assertTrue(played(activity, R.raw.click));
        QuickGameFragment game = (QuickGameFragment) shown(activity);
        assertSame(game, activity.fragmentCallback);
        assertEquals(Difficulty.HARD, ReflectionHelpers.getField(game, "difficulty"));
    }

    /**
     * xxxhdpi is four pixels per dp, so the 200dp-wide screen is 800 pixels; the title keeps its
     * 100-pixel size cap and squeezes its text horizontally to fit, while short text needs no
     * squeeze and returns to a scale of exactly 1.
     */
    @Test
    @Config(qualifiers = "w200dp-xxxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleKeepsItsPixelCapAndFitsItsText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = (TextView) activity.findViewById(R.id.title);
        assertEquals(100f, title.getTextSize(), 0.5f);
        assertTrue(title.getTextScaleX() < 1f);
        title.setText("Short");
        idle();
        assertEquals(1f, title.getTextScaleX(), 0f);
    }

    @Test
    public void soundSwitchStoresTheChoiceAndSilencesSounds() {
        // Sound is stored off before launch, so the switch starts unchecked and opening the
        // settings dialog plays no click.
        prefs.edit().putBoolean(PreferenceKeys.soundSwitcherKey, false).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CompoundButton sound = (CompoundButton) activity.findViewById(R.id.soundSwitch);
        assertFalse(sound.isChecked());
        tap(activity, R.id.settings);
        assertFalse(played(activity, R.raw.click));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Turning the switch on stores true and a click is heard; turning it off again stores
        // false.
        sound.performClick();
        assertTrue(prefs.getBoolean(PreferenceKeys.soundSwitcherKey, false));
        assertTrue(played(activity, R.raw.click));
        sound.performClick();
        assertFalse(prefs.getBoolean(PreferenceKeys.soundSwitcherKey, true));
    }

    @Test
    public void signInIsConfirmedFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Refusing the confirmation leaves the player signed out; only the positive answer signs
        // in.
        tap(activity, R.id.signIn);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isSignedIn());
        tap(activity, R.id.signIn);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isSignedIn());
    }

    @Test
    public void fetchedPromotionShowsOnceAndOpensItsLink() throws Exception {
        File promo = new File("src/test/resources/promo/promo.properties");
        // Serves the promotion on port 80; the activity fetches it in the background, so the loop
        // waits up to 100 times 50 ms for promoUrl, and the server stops even if setup throws.
        PromoServer server = PromoServer.start(promo, 80);
        MainActivity activity;
        try {
            activity = Robolectric.setupActivity(MainActivity.class);
            for (int i = 0; i < 100 && !prefs.contains("promoUrl"); i++) Thread.sleep(50);
        } finally {
            server.stop();
        }
        assertEquals("Try our new puzzle game!", prefs.getString("promoteText", ""));
        // The stored image is Base64 of the exact bytes of promo.png beside the properties file.
        assertArrayEquals(Files.readAllBytes(new File(promo.getParentFile(), "promo.png").toPath()),
                Base64.decode(prefs.getString("promoteImageData", ""), Base64.DEFAULT));
        // Leaving a settings screen back to the start screen shows the promotion dialog, whose
        // positive button opens the promoted link.
        tap(activity, R.id.settings);
        answer(0);
        activity.onBackPressed();
        idle();
        assertTrue(dialog().isShowing());
        assertEquals("Try our new puzzle game!", shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://promo.example/puzzle", shadowOf(activity).getNextStartedActivity().getDataString());
        // On a second return the latest dialog is still the dismissed promotion, so no new one was
        // shown.
        tap(activity, R.id.settings);
        answer(0);
        activity.onBackPressed();
        idle();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void exitAsksFirstAndBackGoesToTheShownScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Exit and Back on the start screen both ask the exit question, and refusing keeps the
        // activity.
        tap(activity, R.id.exit);
        assertEquals(activity.getString(R.string.exitDialogMessage), shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exitDialogMessage), shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        tap(activity, R.id.quickGame);
        answer(0);
        // Back during a game asks to pause instead, and its negative answer leaves for the start
        // screen.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.pauseDialogTitle), shadowOf(dialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown(activity) instanceof StartFragment);
    }
}
