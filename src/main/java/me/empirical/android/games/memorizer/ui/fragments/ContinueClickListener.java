/*
 * Resumes the paused quick game from the pause dialog's continue button.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

/**
 * Resumes the paused game's timer.
 */
final class ContinueClickListener implements DialogInterface.OnClickListener
{
    private QuickGameFragment fragment;

    /**
     * Constructor.
     * @param fragment The game fragment.
     */
    ContinueClickListener(QuickGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // resumeTicking moves the base back by pausedTime, so getTimeElapsed carries on from the
        // paused value instead of zero.
        this.fragment.timer.resumeTicking(this.fragment.pausedTime);
        this.fragment.setTimerRunning();
    }
}
