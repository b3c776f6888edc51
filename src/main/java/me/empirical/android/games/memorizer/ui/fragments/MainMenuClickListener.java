package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

/**
 * Leaves the game for the start screen.
 */
final class MainMenuClickListener implements DialogInterface.OnClickListener
{
    private QuickGameFragment fragment;

    /**
     * Constructor.
     * @param fragment The game fragment.
     */
    MainMenuClickListener(QuickGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.fragment.openStartFragment();
    }
}
