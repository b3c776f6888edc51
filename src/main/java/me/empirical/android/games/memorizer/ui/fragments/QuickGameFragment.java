/*
 * Runs one round of a pair-matching card game: it sizes square cards to fit the screen, deals
 * shuffled pairs into a grid and scores each two-card turn. Callers set the column and card counts
 * before the view is created. onAttach supplies the screen size and margin, onCreateView works out
 * the card size and loads the backgrounds, and setupBoard deals the board and starts the timer.
 * Each flip arrives at onCardFlipped, which tracks the open pair, streaks and moves, and on the
 * final match stops the timer, shows a win dialog and reports scores. Pausing and the lifecycle
 * overrides stop and resume the timer through pausedTime.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayout;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Stack;

import me.empirical.android.games.memorizer.beans.App;
import me.empirical.android.games.memorizer.beans.Chronometer;
import me.empirical.android.games.memorizer.beans.Difficulty;
import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.memorizer.ui.NavigationCallback;
import me.empirical.android.games.memorizer.ui.animate.FlipImageView;
import me.empirical.android.games.memorizer.ui.animate.FlipListener;
import me.empirical.android.games.memorizer.utils.BitmapLoader;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

public class QuickGameFragment extends Fragment implements View.OnClickListener, NavigationCallback {
	Activity activity;
	/**
	 * Cards of the current turn; hasMatchingPair compares their Integer tags, which hold the front
	 * drawable ids.
	 */
	FlipImageView firstFlipped;
	FlipImageView secondFlipped;
	Chronometer timer;

	TextView turnsText;
	SharedPreferences preferences;
	Resources resources;
	private View contentView;
	private AdView adView;
	private int screenWidth = 0;
	private int screenHeight = 0;

	/**
	 * Counts matched pairs, but only when a later third flip closes a matching turn, so the pair
	 * just matched is not yet included.
	 */
	int openedImages = 0;
	int pairCount = 0;
	/**
	 * Receives both cards of every matched pair, in matching order.
	 */
	Stack<FlipImageView> flipHistory = new Stack<>();
	int cardCount = 0;
	private int columnCount = 0;
	Difficulty difficulty = Difficulty.EASY;
	/**
	 * Flips in the current turn: 1 or 2, while 3 starts a new turn and is reset to 1 at once.
	 */
	int flippedInTurn = 0;

	int streak = 0;
	/**
	 * moveCount of the most recent matching move, or -1 before any match.
	 */
	int streakStartMove = -1;
	/**
	 * Elapsed milliseconds saved when the timer stops, handed back to resumeTicking.
	 */
	long pausedTime = 0;
	String finalTime = "";

	int moveCount = 0;
	boolean isTimerRunning = false;
	private int cardMargin = 0;
	private int cardSize = 0;

	/**
	 * Width given up when cards shrink to fit the height; it is added to each card's right margin.
	 */
	private int horizontalSpare = 0;
	private BitmapDrawable cardBackDrawable = null;

	View fragmentView;
	private FlipListener flipListener = new CardFlipListener(this);
	DialogInterface.OnClickListener resetListener = new ResetClickListener(this);
	DialogInterface.OnClickListener mainMenuListener = new MainMenuClickListener(this);
	private DialogInterface.OnClickListener continueListener = new ContinueClickListener(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both values are 0 until onAttach and setColumns have run. Returning null here shows the
		// start screen instead, and it also keeps the division by columnCount below from throwing.
		if (cardMargin == 0 || columnCount == 0) {
			openStartFragment();
			return null;
		}
		int rowSize = 0;
		// Fits columnCount cards and columnCount+1 margins across the width, e.g. (1080 - 15*5) /
		// 4 = 251 px for 4 columns and a 15 px margin.
		cardSize = (screenWidth - (cardMargin * (columnCount + 1))) / columnCount;
		rowSize = cardCount / columnCount;
		int header = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, this.resources.getDisplayMetrics());
		int banner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, this.resources.getDisplayMetrics());
		// The height budget takes off rowSize+1 margins, a 26dp header and a 50dp banner, then
		// splits the rest between the rows. cardCount must be at least columnCount, since a
		// rowSize of 0 makes the division throw.
		int imageSizeByHeight = screenHeight - (cardMargin * (rowSize+1)) - header - banner;
		imageSizeByHeight /= rowSize;
		// When height is the limit, cards take the smaller size and the difference is kept as
		// spare width, e.g. 251 against 200 gives 51 px.
		if(imageSizeByHeight < cardSize){
			horizontalSpare = cardSize-imageSizeByHeight;
			cardSize = imageSizeByHeight;
		}

		contentView = inflater.inflate(R.layout.fragement_level, container, false);
		
		//Add banner
		adView = (AdView) contentView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		timer = (Chronometer) contentView.findViewById(R.id.timePlace);
		timer.setOnChronometerTickListener(new TimerTickListener(this));
		
		ImageView background = (ImageView) contentView.findViewById(R.id.imageViewQG);
		
        String defImage = resources.getResourceName(R.drawable.wallpaper_01);
        // Preferences hold resource names, not ids; getIdentifier resolves them, defaulting to the
        // name of wallpaper_01.
        String backgroudResource = preferences.getString(PreferenceKeys.backgroundKey,defImage);
        background.setImageBitmap(BitmapLoader.loadScaledBitmap(resources.getIdentifier(backgroudResource,"drawable", activity.getPackageName()), screenWidth, screenHeight, activity));
		
		turnsText = (TextView) contentView.findViewById(R.id.turnsPlace);
		
        defImage = resources.getResourceName(R.drawable.bg_01);
        backgroudResource = preferences.getString(PreferenceKeys.backCardKey, defImage);
        int backCardResId = resources.getIdentifier(backgroudResource,"drawable", activity.getPackageName());
        
        // The back image is scaled once and shared by every card, so cardSize must be final before
        // setupBoard runs.
        Bitmap backCardBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.resources,backCardResId), cardSize, cardSize, false);
		this.cardBackDrawable = new BitmapDrawable(this.resources, backCardBitmap);

		setupBoard(contentView);

		fragmentView = contentView;
		return contentView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.resources = getResources();
		this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// API 17+ reports the real display size, 13+ uses getSize, and older levels use getWidth
		// and getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			display.getRealSize(size);
			this.screenWidth = size.x;
			this.screenHeight = size.y;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			this.screenWidth = size.x;
			this.screenHeight = size.y;
		} else {
			this.screenWidth = display.getWidth();
			this.screenHeight = display.getHeight();
		}
		// A 5dp margin in pixels; being non-zero also tells onCreateView that attach has happened.
		this.cardMargin =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.resources.getDisplayMetrics());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public final void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	final void openStartFragment() {
		StartFragment startFragment = new StartFragment();

		// Commits a transaction carrying a new StartFragment and makes it the activity's
		// fragmentCallback, so navigation callbacks stop reaching this fragment.
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.container, startFragment);
		transaction.commit();
		((MainActivity) activity).fragmentCallback = startFragment;
	}

	final boolean hasMatchingPair() {
		boolean result = false;
		// With either card missing there is no pair, so the result is false.
		if ((firstFlipped != null) && (secondFlipped != null)) {
			result = ((Integer) firstFlipped.getTag()).intValue() == ((Integer) secondFlipped.getTag()).intValue();
		}
		return result;
	}

	final void stopTimer() {
		if (timer != null) {
			timer.stopTicking();
		}
	}

	// minutes:seconds of the given elapsed milliseconds
	static String formatTime(long elapsed) {
		// Seconds are not zero-padded: 125000 ms gives "2:5".
		int minutes = (int) (elapsed / 1000L / 60L);
		int seconds = (int) (elapsed / 1000L % 60L);
		return minutes + ":" + seconds;
	}

	/**
	 * Deals a fresh board into contentView from onCreateView or restartGame, reusing cardSize and
	 * cardBackDrawable, then restarts the timer.
	 */
	private void setupBoard(final View contentView) {
		// reset state
		streakStartMove = -1;
		streak = 0;
		timer.setText("00:00");
		turnsText.setText("0");
		firstFlipped = secondFlipped = null;
		flippedInTurn = 0;
		moveCount = 0;
		openedImages = 0;
		flipHistory.clear();
		GridLayout gridLayout = (GridLayout) contentView.findViewById(R.id.gridLayoutImages);
		gridLayout.removeAllViews();
		pairCount = cardCount / 2;

		// adding image
		int rowSize = cardCount / columnCount;
		gridLayout.setColumnCount(columnCount);
		// One row more than the cards fill; the loop below wraps columns itself.
		gridLayout.setRowCount(rowSize + 1);

		int pairSize = cardCount / 2;

		List<Integer> images = new ArrayList<>();
		// images used in game query
        String defImage = this.resources.getResourceName(R.drawable.ping);
        String frontResource = preferences.getString(PreferenceKeys.frontCardKey,defImage);

		// Front images are found by adding _1, _2, … to the chosen base name until getIdentifier
		// returns 0, so the set must be numbered without gaps and hold at least one image, or
		// nextInt(0) below throws.
		int i = 1;
		int id;
		do {
			id = this.resources.getIdentifier(frontResource + "_" + i, "drawable", activity.getPackageName());
			if (id != 0) {
				images.add(id);
			}
			i++;
		} while (id != 0);
		// generating card queue
		List<Integer> cards = new ArrayList<>();

		
		i = images.size();
		Random rand = new Random();
		Set<Integer> pairs = new HashSet<>();
		// Draws random ids into a Set until pairSize distinct ones are held, so at least pairSize
		// images must exist for the loop to end; e.g. 10 images and 8 cards give 4 ids.
		do {
			pairs.add(images.get(rand.nextInt(i)));
		} while (pairs.size() < pairSize);

		// Each id goes in twice before shuffling, so the list holds 2*pairSize entries. cardCount
		// must therefore be even, because the loop below reads cardCount of them.
		for (Integer imageId : pairs) {
			cards.add(imageId);// pair
			cards.add(imageId);// pair
		}
		Collections.shuffle(cards);
		GridLayout.LayoutParams param;
		int row = 0, column = 0, cardNumber = 0;
		// Fills the grid row by row: with 4 columns, card 4 wraps to row 1 column 0 and card 5
		// lands at row 1 column 1.
		while (cardNumber < cardCount) {
			if ((column) == columnCount) {
				row++;
				column = 0;
			}

			// Setting up images
			int PicID = cards.get(cardNumber);

			Bitmap cardFrontBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.resources,PicID), cardSize, cardSize, false);
			BitmapDrawable front = new BitmapDrawable(this.resources, cardFrontBitmap);
			
			FlipImageView card = new FlipImageView(activity);
			// The back is shown first and the front is held as the flipped side; the tag carries
			// the drawable id for matching.
			card.setDrawable(this.cardBackDrawable);
			card.setFlippedDrawable(front);
			card.setOnFlipListener(this.flipListener);
			card.setTag(cards.get(cardNumber));// id
			card.setSelected(true);
			param = new GridLayout.LayoutParams();
			param.height = cardSize;
			param.width = cardSize;
			// Spare width from height fitting is added here, so the grid stays the full screen
			// width.
			param.rightMargin = cardMargin + horizontalSpare;

			param.topMargin = cardMargin;
			param.columnSpec = GridLayout.spec(column);
			param.rowSpec = GridLayout.spec(row);
			card.setLayoutParams(param);
			gridLayout.addView(card);
			cardNumber++;
			column++;
		}
		// Basing the timer at the moment of dealing makes elapsed time count from a fresh board.
		timer.setBase(SystemClock.elapsedRealtime());
		timer.startTicking();
		isTimerRunning = true;
	}

	/**
	 * A card that is not clickable is ignored, and each accepted card is made unclickable so a
	 * second flip of it cannot count again.
	 */
	void onCardFlipped(FlipImageView view) {
		if (!view.isClickable()) {
			return;
		}
		view.setClickable(false);
		flippedInTurn++;
		// On the third flip the previous pair is turned back and made clickable if it did not
		// match. A matched pair stays locked and is counted, and the new card opens the next turn.
		if (flippedInTurn == 3) {
			// a third card was flipped: close the previous pair unless it matched
			if (!hasMatchingPair()) {
				firstFlipped.setClickable(true);
				secondFlipped.setClickable(true);
				firstFlipped.setFlipped(false);
				secondFlipped.setFlipped(false);
			} else {
				openedImages++;
			}
			firstFlipped = view;
			flippedInTurn = 1;
		} else if (flippedInTurn == 2) {
			secondFlipped = view;
			// openedImages lags by the pair just matched, so a match while it equals pairCount-1
			// is the last pair: with 8 cards, the fourth match once three pairs are counted.
			int lastPair = pairCount - 1;
			if (hasMatchingPair()) {
				// moveCount has not yet been incremented, so this tests whether the previous move
				// matched: a match at move 3 followed by one at move 4 gives 3+1 == 4 and streak
				// 2.
				if (streakStartMove + 1 == moveCount) {
					streak++;
					if (streak >= 5 && ((MainActivity) activity).isSignedIn()) {
						((MainActivity) activity).getGameServices().unlockAchievement(getString(R.string.achievements_exl_mem));
					}
				} else {
					streak = 1;
					streakStartMove = moveCount;
				}
				flipHistory.push(firstFlipped);
				flipHistory.push(secondFlipped);
				secondFlipped.setReadyToRemove(true);
				// Updated on every match, so the next move's check compares with this one.
				streakStartMove = moveCount;
			}
			moveCount++;
			// The turn counter text is set through a runnable on the UI thread.
			getActivity().runOnUiThread(new CounterTextUpdater(this, moveCount));
			// Fires once per game, when moves reach half the cards plus two, e.g. 6 for 8 cards.
			if (moveCount == cardCount / 2 + 2) {
				App.onGameProgress(activity);
			}
			if (hasMatchingPair() && openedImages == lastPair) {
				App.onGameWon();
				pausedTime = 0L;
				long elapsed = timer.getTimeElapsed();
				timer.stopTicking();
				int minutes = (int) (elapsed / 1000L / 60L);
				int seconds = (int) (elapsed / 1000L % 60L);
				int millis = (int) elapsed % 1000;
				// Minutes, seconds and milliseconds without padding: 83456 ms gives "1:23:456".
				finalTime = minutes + ":" + seconds + ":" + millis;
				isTimerRunning = false;
				((MainActivity) activity).playSound(((MainActivity) activity).winSoundId);

				String title = resources.getString(R.string.winDialogMessage);
				String message = "you solved game for: " + finalTime + " you did moves: " + moveCount;
				String resetText = resources.getString(R.string.winDialogReset);
				String mainMenuText = resources.getString(R.string.winDialogMainMenu);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(resetText, resetListener);
				builder.setNeutralButton(mainMenuText, mainMenuListener);
				// Not cancelable, so the player has to choose reset or the main menu.
				builder.setCancelable(false).create().show();

				if (((MainActivity) activity).isSignedIn()) {
					SharedPreferences.Editor editor = preferences.edit();
					// "playingDays" holds the time of the last credited day. The first win only
					// records it; later wins increment the achievement when more than 24 hours
					// have passed since then, and move the stored time forward.
					long lastPlayed = preferences.getLong("playingDays", 0L);
					if (lastPlayed == 0L) {
						editor.putLong("playingDays", new Date().getTime());
					} else {
						long now = new Date().getTime();
						long day = DateUtils.DAY_IN_MILLIS;
						if (now > lastPlayed + day) {
							editor.putLong("playingDays", now);
							((MainActivity) activity).getGameServices().incrementAchievement(getString(R.string.achievements_true_gamer));
						}
					}
					// commit writes synchronously before the scores go out.
					editor.commit();
					// Each difficulty submits its own time (ms) and move leaderboards and its own
					// games achievement.
					switch (difficulty) {
						case EASY:
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_easy_time), elapsed);
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_easy_move), moveCount);
							((MainActivity) activity).getGameServices().incrementAchievement(getString(R.string.achievements_5_games_easy));
							break;
						case MEDIUM:
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_medium_time), elapsed);
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_medium_move), moveCount);
							((MainActivity) activity).getGameServices().incrementAchievement(getString(R.string.achievements_5_games_medium));
							break;
						case HARD:
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_hard_time), elapsed);
							((MainActivity) activity).getGameServices().submitScore(getString(R.string.leaderboard_qg_hard_move), moveCount);
							((MainActivity) activity).getGameServices().incrementAchievement(getString(R.string.achievements_5_games_hard));
							break;
						default:
							break;
					}
				}
			}
		} else if (flippedInTurn == 1) {
			firstFlipped = view;
		}
	}

	/**
	 * Redeals into the view from onCreateView without recomputing sizes, so it needs that view to
	 * exist.
	 */
	void restartGame() {
		setupBoard(fragmentView);
	}

	void setTimerRunning() {
		isTimerRunning = true;
	}

	@Override
	public final void onResume() {
		// The timer resumes from pausedTime only if it was running, so it stays stopped while the
		// pause dialog clears the flag.
		if (isTimerRunning) {
			timer.resumeTicking(pausedTime);
		}
		super.onResume();
	}

	@Override
	public final void onPause() {
		if (isTimerRunning) {
			timer.stopTicking();
			// Stops the timer and saves its elapsed time for the resume above.
			pausedTime = timer.getTimeElapsed();
		}
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		stopTimer();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Must be called before onCreateView, because a value of 0 sends the user back to the start
	 * screen.
	 */
	public final void setColumns(int columnCount) {
		this.columnCount = columnCount;
	}

	public final void setCardCount(int cardNumber) {
		this.cardCount = cardNumber;
	}

	@Override
	public final void onPauseRequested() {
		((MainActivity) activity).playSound(((MainActivity) activity).menuClickSoundId);
		timer.stopTicking();
		pausedTime = timer.getTimeElapsed();
		timer.setText(finalTime);
		isTimerRunning = false;

		Resources res = this.resources;
		String title = res.getString(R.string.pauseDialogTitle);
		String message = res.getString(R.string.pauseDialogMessage);
		String negativeButtonText = res.getString(R.string.pauseDialogReset);
		String neutralButtonText = res.getString(R.string.pauseDialogMainMenu);
		String positiveButtonText = res.getString(R.string.pauseDialogContinue);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);

		// Reset goes on the neutral button and the main menu on the negative one, whatever the
		// variable names say; continue is positive.
		builder.setNeutralButton(negativeButtonText, resetListener);
		builder.setNegativeButton(neutralButtonText, mainMenuListener);
		builder.setPositiveButton(positiveButtonText, continueListener);
		builder.setCancelable(false).create().show();
	}

}
