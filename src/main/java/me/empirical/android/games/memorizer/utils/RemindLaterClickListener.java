package me.empirical.android.games.memorizer.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Is called when someone clicks remind later
 *
 */
final class RemindLaterClickListener implements DialogInterface.OnClickListener
{
    /** The editor of the rate dialog preferences. */
	private final SharedPreferences.Editor editor;

	/**
	 * Constructor.
     * @param editor The editor for the preferences.
	 */
	RemindLaterClickListener(SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		//Reset the dialog, basically reassigns the launchDay to today
		editor.putLong("belposttracker.ratedialog.launchDay", System.currentTimeMillis());
		
		editor.putInt("belposttracker.ratedialog.launchToPromt", (int)(Math.random() * 5) + 3);
		editor.putLong("belposttracker.ratedialog.launchCount", 0);

		//Save shared preferences
		editor.commit();
	}
}
