package me.empirical.android.games.memorizer.ui.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

/**
 * The wallpaper chooser: the card-back chooser's screen over the listed wallpapers, storing the
 * choice under PreferenceKeys.backgroundKey and previewing it behind the gallery.
 */
public class ConfigurationBackGroundFragment extends ConfigurationBackPlayFragment {

	public ConfigurationBackGroundFragment() {
		choicesArrayId = R.array.wallpapers;
		choiceKey = PreferenceKeys.backgroundKey;
		defaultChoiceId = R.drawable.wallpaper_01;
	}

	@Override
	void showCardGrid(BitmapDrawable drawable) {
		((ImageView) rootView.findViewById(R.id.imageViewForBackGround)).setImageDrawable(drawable);
	}
}
