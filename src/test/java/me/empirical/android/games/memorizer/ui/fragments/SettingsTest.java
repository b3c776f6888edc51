/*
 * Checks the two settings screens reached from the settings dialog: item 0 previews card backs on
 * a grid, item 1 previews wallpapers. Choosing in the Gallery changes the preview after the next
 * idle, Set stores the resource's full name under a preference key and returns to the start
 * screen, and the choice then shows in the quick game. Pictures are compared by the bitmap pixel
 * at (1,1).
 */
package me.empirical.android.games.memorizer.ui.fragments;

import static me.empirical.android.games.memorizer.Screens.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.memorizer.ui.animate.FlipImageView;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /** Opens a settings screen; its image loads run at once, their results on the next idle. */
    Gallery open(int choice) {
        // Running AsyncTask work on the calling thread finishes image loads during the tap; their
        // results are posted to the paused main looper and land in the idle that tap and answer
        // perform.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tap(activity, R.id.settings);
        answer(choice);
        return (Gallery) activity.findViewById(R.id.gallery);
    }

    int corner(int drawableId) {
        return BitmapFactory.decodeResource(activity.getResources(), drawableId).getPixel(1, 1);
    }

    int corner(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    void assertCards(int gridId, int count, int back) {
        ViewGroup grid = (ViewGroup) activity.findViewById(gridId);
        assertEquals(count, grid.getChildCount());
        // Every card in the grid must show the given back.
        for (int i = 0; i < count; i++) assertEquals(corner(back), corner((FlipImageView) grid.getChildAt(i)));
    }

    void setAndReturn(String key, int drawableId) {
        tap(activity, R.id.set);
        // The key holds getResourceName's full package:type/name form, not the numeric id.
        assertEquals(activity.getResources().getResourceName(drawableId), prefs.getString(key, null));
        assertTrue(shown(activity) instanceof StartFragment);
        // Set also hands fragmentCallback back to the start screen.
        assertSame(shown(activity), activity.fragmentCallback);
    }

    @Test
    public void cardBackIsPreviewedSetAndDealt() {
        Gallery gallery = open(0);
        assertEquals(ConfigurationBackPlayFragment.class, shown(activity).getClass());
        assertEquals(0, gallery.getSelectedItemPosition());
        // The preview grid holds 16 cards, while the easy game deals 20.
        assertCards(R.id.gridLayoutImagesContent, 16, R.drawable.bg_01);
        gallery.setSelection(1);
        idle();
        assertCards(R.id.gridLayoutImagesContent, 16, R.drawable.bg_02);
        setAndReturn(PreferenceKeys.backCardKey, R.drawable.bg_02);
        tap(activity, R.id.quickGame);
        answer(0);
        assertCards(R.id.gridLayoutImages, 20, R.drawable.bg_02);
    }

    @Test
    public void wallpaperIsPreviewedSetAndShownBehindGameAndChooser() {
        Gallery gallery = open(1);
        assertEquals(ConfigurationBackGroundFragment.class, shown(activity).getClass());
        ImageView preview = (ImageView) activity.findViewById(R.id.imageViewForBackGround);
        assertEquals(corner(R.drawable.wallpaper_01), corner(preview));
        gallery.setSelection(1);
        idle();
        assertEquals(corner(R.drawable.wallpaper_02), corner(preview));
        setAndReturn(PreferenceKeys.backgroundKey, R.drawable.wallpaper_02);
        tap(activity, R.id.quickGame);
        answer(0);
        assertEquals(corner(R.drawable.wallpaper_02), corner((ImageView) activity.findViewById(R.id.imageViewQG)));
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        open(0);
        // The card-back screen shows the chosen wallpaper too, and Back from it reaches the start
        // screen after an idle.
        assertEquals(corner(R.drawable.wallpaper_02), corner((ImageView) activity.findViewById(R.id.imageViewForBackGround)));
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof StartFragment);
        assertSame(shown(activity), activity.fragmentCallback);
    }

    @Test
    public void storedBackIsSelectedAndAnUnknownNameSelectsTheFirst() {
        prefs.edit().putString(PreferenceKeys.backCardKey, activity.getResources().getResourceName(R.drawable.bg_02)).commit();
        // A stored name selects its gallery position; a name with no drawable falls back to
        // position 0.
        assertEquals(1, open(0).getSelectedItemPosition());
        activity.onBackPressed();
        idle();
        prefs.edit().putString(PreferenceKeys.backCardKey, "me.empirical.android.games.penguinmemorize:drawable/nothing").commit();
        assertEquals(0, open(0).getSelectedItemPosition());
    }
}
