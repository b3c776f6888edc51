package me.empirical.android.games.memorizer.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import me.empirical.android.games.penguinmemorize.R;

/**
 * Is used to display the rate dialog. Also contains helper methods.
 */
@Deprecated
public final class RateDialogUtils
{
    /**
     * Shows the rate dialog with the given parameters.
     * @param context The context of the window.
     * @param editor The editor of the preferences.
     */
	public static void showRateDialog(Context context, SharedPreferences.Editor editor)
	{
		DialogInterface.OnClickListener rateClickListener = new RateClickListener(editor, context);

		DialogInterface.OnClickListener noClickListener = new NoRateClickListener(editor);
		DialogInterface.OnClickListener remindClickListener = new RemindLaterClickListener(editor);

        String rateMessage = context.getResources().getString(R.string.rateDialogMessage);
        String dialogRateTitle = context.getResources().getString(R.string.rateDialogTitle);
        String buttonRate = context.getResources().getString(R.string.rateDialogRateButton);
        String buttonRemind = context.getResources().getString(R.string.remindLaterButton);
        String noRate = context.getResources().getString(R.string.noRateButton);

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(dialogRateTitle)
                .setMessage(rateMessage)
                .setPositiveButton(buttonRate, rateClickListener)
                .setNeutralButton(buttonRemind, remindClickListener)
                .setNegativeButton(noRate, noClickListener)
                .setCancelable(true);

		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Tries to Start the Activity described by the Intent
     *
     * @param context
     * The context the Intent should start at
     * @param intent
     * The Intent that should be started
     * @return Returns true on success, false otherwise
     */
	public static boolean tryStartActivity(Context context, Intent intent)
	{
		boolean successful = true;
		try
		{
			context.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			successful = false;
		}
		return successful;
	}
}
