package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

/**
 * Deals a new board.
 */
final class ResetClickListener implements DialogInterface.OnClickListener
{
    private QuickGameFragment fragment;

    /**
     * Constructor.
     * @param fragment The game fragment.
     */
    ResetClickListener(QuickGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        this.fragment.restartGame();
    }
}
