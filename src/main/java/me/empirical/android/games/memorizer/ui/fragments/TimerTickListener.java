package me.empirical.android.games.memorizer.ui.fragments;

import me.empirical.android.games.memorizer.beans.Chronometer;

/**
 * Shows the game's time on every tick.
 */
final class TimerTickListener implements Chronometer.OnChronometerTickListener
{
    private QuickGameFragment fragment;

    /**
     * Constructor.
     * @param fragment The game fragment.
     */
    TimerTickListener(QuickGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer)
    {
        this.fragment.timer.setText(QuickGameFragment.formatTime(this.fragment.timer.getTimeElapsed()));
    }
}
