/*
 * On confirm, plays the menu click sound, then the start fragment's own soundId, then asks the
 * MainActivity to sign in; both sounds are requested before signIn starts.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

import me.empirical.android.games.memorizer.ui.MainActivity;

final class ConfirmClickListener implements DialogInterface.OnClickListener
    {
        /**
         * The fragment's activity is cast to MainActivity on every click, so it must be one.
         */
        private StartFragment fragment;

        /**
         * Constructor.
         * @param fragment The start fragment.
         */
        ConfirmClickListener(StartFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
            ((MainActivity) this.fragment.activity).playSound(((MainActivity) this.fragment.activity).menuClickSoundId);
            ((MainActivity) this.fragment.activity).playSound(fragment.soundId);
            ((MainActivity)fragment.activity).signIn();
        }
    }
