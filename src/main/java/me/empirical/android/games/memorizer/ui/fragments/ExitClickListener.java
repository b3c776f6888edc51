/*
 * Ends the whole process with exit status 0 on any button, with no sound or dialog cleanup first.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

/**
 * Handles clicks that exit the application.
 */
final class ExitClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        System.exit(0);
    }
}
