/*
 * Opens the stored promotion link in a browsable view activity when its dialog button is pressed.
 * The link is read as promoUrl from the default shared preferences that PromoFetchTask fills in.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import me.empirical.android.games.memorizer.utils.RateDialogUtils;

final class PromoLinkClickListener implements DialogInterface.OnClickListener
    {
        private StartFragment fragment;

        PromoLinkClickListener(StartFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which)
        {
        //GET LINK FROM PREFERENCES!
            String promoUrl = PreferenceManager
                    .getDefaultSharedPreferences(this.fragment.activity)
                    .getString("promoUrl", "");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(promoUrl));
		    // If no activity can handle the intent, tryStartActivity returns false; the result is
		    // not checked, so the click then does nothing further.
		    RateDialogUtils.tryStartActivity(this.fragment.activity, intent);
        }
    }
