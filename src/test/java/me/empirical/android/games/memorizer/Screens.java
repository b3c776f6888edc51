package me.empirical.android.games.memorizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.penguinmemorize.R;

import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the program as a player does: taps, dialogs, the shown screen. */
public final class Screens {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger's tap, so a view that is not clickable ignores it. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    public static void tap(MainActivity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks the latest dialog's button (DialogInterface.BUTTON_*) or, for 0 and up, its list item. */
    public static void answer(int which) {
        AlertDialog dialog = dialog();
        if (which >= 0) {
            shadowOf(dialog).clickOnItem(which);
        } else {
            dialog.getButton(which).performClick();
        }
        idle();
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
