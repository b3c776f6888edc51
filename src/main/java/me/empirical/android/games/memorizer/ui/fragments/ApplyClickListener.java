/*
 * Plays the menu click sound when a dialog button is pressed, reaching the sound through the start
 * fragment's activity, which must be a MainActivity or the cast fails.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

import me.empirical.android.games.memorizer.ui.MainActivity;

final class ApplyClickListener implements DialogInterface.OnClickListener
{
    private StartFragment fragment;

    /**
     * Constructor.
     * @param fragment The start fragment.
     */
    ApplyClickListener(StartFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ((MainActivity) this.fragment.activity).playSound(((MainActivity) this.fragment.activity).menuClickSoundId);
    }
}
