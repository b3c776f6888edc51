package me.empirical.android.games.memorizer.ui;

/**
 * The screen shown in MainActivity, which hands it the back key.
 */
public interface NavigationCallback
{
    /**
     * The back key; a screen that does not pause goes back to the start screen.
     */
    default void onPauseRequested()
    {
        returnToStart();
    }

    /**
     * Replaces this screen with the start screen.
     */
    default void returnToStart()
    {
    }
}
