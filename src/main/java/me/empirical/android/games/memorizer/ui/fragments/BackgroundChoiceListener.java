/*
 * Handles a pick in the background choice dialog. After the menu click sound, item 0 opens a
 * ConfigurationBackPlayFragment and item 1 opens a ConfigurationBackGroundFragment; each is added
 * through the start fragment and then set as the activity's fragmentCallback.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;

import me.empirical.android.games.memorizer.ui.MainActivity;

final class BackgroundChoiceListener implements DialogInterface.OnClickListener
    {
        private StartFragment fragment;

        /**
         * Constructor.
         * @param fragment The start fragment.
         */
        BackgroundChoiceListener(StartFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
            ((MainActivity) this.fragment.activity).playSound(((MainActivity) this.fragment.activity).menuClickSoundId);
            // Any other index adds no fragment, but the dialog is still dismissed below.
            switch(which)
            {
                case 0:
                    ConfigurationBackPlayFragment backPlayFragment = new ConfigurationBackPlayFragment();
                    this.fragment.addFragment(backPlayFragment);
                    ((MainActivity) this.fragment.activity).fragmentCallback = backPlayFragment;
                    break;
                case 1:
                    ConfigurationBackGroundFragment backGroundFragment = new ConfigurationBackGroundFragment();
                    this.fragment.addFragment(backGroundFragment);
                    ((MainActivity) this.fragment.activity).fragmentCallback = backGroundFragment;
                    break;
            }

            dialog.dismiss();
        }
    }
