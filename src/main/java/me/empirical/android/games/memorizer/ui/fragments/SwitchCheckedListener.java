/*
 * Reacts to a compound button toggle by passing the activity and the new checked state to
 * android.support.v4.content.a.a. Only turning the button on also plays the menu click sound.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.widget.CompoundButton;

import me.empirical.android.games.memorizer.ui.MainActivity;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	private StartFragment fragment;

	SwitchCheckedListener(StartFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked)
		{
			android.support.v4.content.a.a(this.fragment.activity, true);
			((MainActivity)this.fragment.activity).playSound(((MainActivity) this.fragment.activity).menuClickSoundId);
		}
		else
		{
			android.support.v4.content.a.a(this.fragment.activity, false);
		}
	}
}
