/*
 * Builds the start menu and sends every button through one click handler to a dialog whose
 * listeners carry the choice on. The sound switch starts from the stored preference, and a
 * promotion flagged as new is shown in a dialog once and then unflagged. A chosen difficulty comes
 * back through continueQuickGame, which swaps in a configured QuickGameFragment and makes it the
 * activity's back-key target.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import me.empirical.android.games.memorizer.beans.Difficulty;
import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.memorizer.ui.NavigationCallback;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

/**
 * The start screen: quick game, settings, sign in, the sound switch and exit, and a new promotion
 * once.
 */
public class StartFragment extends Fragment implements View.OnClickListener, NavigationCallback {
	/**
	 * Kept from onAttach; the casts to MainActivity below need the fragment to be attached to one.
	 */
	Activity activity;
	/** Played after the click when sign-in is confirmed. */
	int soundId;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.soundId = ((MainActivity) activity).menuClickSoundId;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_start, container, false);
		view.findViewById(R.id.quickGame).setOnClickListener(this);
		view.findViewById(R.id.settings).setOnClickListener(this);
		view.findViewById(R.id.signIn).setOnClickListener(this);
		view.findViewById(R.id.exit).setOnClickListener(this);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		CompoundButton soundSwitch = (CompoundButton) view.findViewById(R.id.soundSwitch);
		// Defaults to on, matching the default in MainActivity.playSound, so a fresh install shows
		// the switch checked and plays sounds.
		soundSwitch.setChecked(preferences.getBoolean(PreferenceKeys.soundSwitcherKey, true));
		soundSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));

		// A promotion that PromoFetchTask stored new is shown once.
		if (preferences.getBoolean(PreferenceKeys.showContentKey, false)) {
			// The stored image is Base64 text, decoded to bytes here and to a bitmap below.
			byte[] image = Base64.decode(preferences.getString("promoteImageData", ""), Base64.DEFAULT);
			ImageView imageView = new ImageView(activity);
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
			new AlertDialog.Builder(activity).setTitle(R.string.promoDialogTitle)
					.setMessage(preferences.getString("promoteText", "")).setView(imageView)
					.setPositiveButton(R.string.promoDialogOpen, new PromoLinkClickListener(this))
					.setNegativeButton(R.string.promoDialogClose, new ApplyClickListener(this)).show();
			// Cleared once the dialog is shown, so the promotion appears a single time even when
			// this view is created again.
			preferences.edit().putBoolean(PreferenceKeys.showContentKey, false).commit();
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) activity).playSound(((MainActivity) activity).menuClickSoundId);
		// The click sound has already played for every button; an id not listed below does nothing
		// more.
		int id = v.getId();
		if (id == R.id.quickGame) {
			new AlertDialog.Builder(activity).setTitle(R.string.difficultyDialogTitle)
					.setItems(R.array.difficulties, new DifficultyChoiceListener(this))
					.setNegativeButton(R.string.cancel, new RefreshClickListener(this)).show();
		} else if (id == R.id.settings) {
			new AlertDialog.Builder(activity).setTitle(R.string.settingsDialogTitle)
					.setItems(R.array.settingsChoices, new BackgroundChoiceListener(this))
					.setNegativeButton(R.string.cancel, new RefreshClickListener(this)).show();
		} else if (id == R.id.signIn) {
			new AlertDialog.Builder(activity).setMessage(R.string.signInDialogMessage)
					.setPositiveButton(R.string.signIn, new ConfirmClickListener(this))
					.setNegativeButton(R.string.cancel, new RefreshClickListener(this)).show();
		} else if (id == R.id.exit) {
			// Exit reuses the back-key question, so both routes show the same dialog.
			onPauseRequested();
		}
	}

	/**
	 * The back key on the start screen asks to exit.
	 */
	@Override
	public final void onPauseRequested() {
		new AlertDialog.Builder(activity).setMessage(R.string.exitDialogMessage)
				.setPositiveButton(R.string.exit, new ExitClickListener())
				.setNegativeButton(R.string.cancel, new RefreshClickListener(this)).show();
	}

	final void addFragment(Fragment fragment) {
		// Replace drops the start screen from the container and keeps no back-stack entry; the
		// back key reaches the new screen through MainActivity's fragmentCallback instead.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
	}

	/**
	 * The settings go on before the fragment is added, so they are in place when its views are
	 * made; the callback swap afterwards sends the back key to the game from then on.
	 */
	final void continueQuickGame(int columns, int cards, Difficulty difficulty) {
		QuickGameFragment game = new QuickGameFragment();
		game.setColumns(columns);
		game.setCardCount(cards);
		game.setDifficulty(difficulty);
		addFragment(game);
		((MainActivity) activity).fragmentCallback = game;
	}
}
