package me.empirical.android.games.memorizer.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Click handler of the no rate button.
 *
 */
final class NoRateClickListener implements DialogInterface.OnClickListener
{
    /** The editor of the rate dialog preferences. */
	private final SharedPreferences.Editor editor;

	/**
	 * Constructor.
     * @param editor The Editor used for the preferences.
	 */
	NoRateClickListener(SharedPreferences.Editor editor)
	{
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		editor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
		editor.commit();
	}
}
