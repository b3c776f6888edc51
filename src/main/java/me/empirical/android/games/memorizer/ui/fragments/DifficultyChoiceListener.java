/*
 * Turns a difficulty pick into a quick game start. After the click sound, list index 0, 1 or 2
 * calls continueQuickGame on the start fragment with the number pair and Difficulty written in
 * that case, and then the dialog closes.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

import me.empirical.android.games.memorizer.beans.Difficulty;
import me.empirical.android.games.memorizer.ui.MainActivity;

final class DifficultyChoiceListener implements DialogInterface.OnClickListener
    {
        private StartFragment fragment;

        /**
         * Constructor.
         * @param fragment The start fragment.
         */
        DifficultyChoiceListener(StartFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
            ((MainActivity) this.fragment.activity).playSound(((MainActivity) this.fragment.activity).menuClickSoundId);
            // An index outside 0 to 2 starts no game, yet the dialog is still dismissed.
            switch(which)
            {
                case 0:
                    this.fragment.continueQuickGame(4, 20, Difficulty.EASY);
                    break;
                case 1:
                    this.fragment.continueQuickGame(5, 30, Difficulty.MEDIUM);
                    break;
                case 2:
                    this.fragment.continueQuickGame(6, 48, Difficulty.HARD);
                    break;
            }

            // Dismissal comes after continueQuickGame, so the game call runs while the dialog is
            // still open.
            dialog.dismiss();
        }
    }
