package me.empirical.android.games.memorizer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Click handler for the rate dialog, if someone clicks on the rate button.
 *
 */
final class RateClickListener implements DialogInterface.OnClickListener
{
    /** The editor of the rate dialog preferences. */
	private final SharedPreferences.Editor editor;

    /** The context of the window. */
	private final Context context;

	/**
	 * Constructor.
     * @param editor The editor for the preferences.
     * @param context The context of the window.
	 */
	RateClickListener(SharedPreferences.Editor editor, Context context)
	{
		this.editor = editor;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
        // Never show the dialog again
		editor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
		editor.commit();
		
		// Editor of the default preferences
		SharedPreferences.Editor defaultEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Start market
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=me.empirical.android.games.penguinmemorize"));
		
		if (!RateDialogUtils.tryStartActivity(context, intent))
		{
            // Fallback on the website
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=me.empirical.android.games.penguinmemorize"));
			
			if (!RateDialogUtils.tryStartActivity(context, intent))
			{
				Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
			}
			else
			{
				defaultEditor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
				defaultEditor.commit();
			}
		}
		else
		{
			defaultEditor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
			defaultEditor.commit();
		}
	}
}
