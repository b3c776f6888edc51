/*
 * Lets the player choose a card back from a horizontal gallery of drawables named in a string
 * array, and save the choice as a resource name in the default shared preferences. onAttach must
 * run before onCreateView, because it sets the activity, resources, preferences and spacing that
 * onCreateView and the grid code read. Each gallery selection starts a BackgroundLoadTask for that
 * position and drops the previous unfinished one. Saving writes the name and then replaces this
 * fragment with StartFragment. The stored wallpaper is loaded, scaled to the screen, as the
 * backdrop.
 */
package me.empirical.android.games.memorizer.ui.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayout;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import me.empirical.android.games.memorizer.ui.MainActivity;
import me.empirical.android.games.memorizer.ui.NavigationCallback;
import me.empirical.android.games.memorizer.ui.animate.FlipImageView;
import me.empirical.android.games.memorizer.utils.BitmapLoader;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.penguinmemorize.R;

public class ConfigurationBackPlayFragment extends Fragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener, NavigationCallback{

	/**
	 * Filled from the display size in onCreateView, and used by showCardGrid to size the cells.
	 */
	int screenWidth = 0;
	private int screenHeight = 0;
	int spacing = 0;
	int cellCount = 16;
	int columnCount = 4;
	/**
	 * Computed once when the field is initialised (16 / 4 = 4), so later changes to cellCount or
	 * columnCount leave it stale.
	 */
	int rowCount = cellCount/columnCount;
	View rootView;
	
	private SharedPreferences prefs;

	BitmapFactory.Options decodeOptions;
	Activity activity;
	ArrayList<Integer> backgroundIds;
	Resources resources;
	
	private ImageView backgroundImage;	
	private BackgroundLoadTask loadTask;
	// The listed choices, the preference that stores the chosen name and its default; the
	// wallpaper chooser sets its own.
	int choicesArrayId = R.array.backCards;
	String choiceKey = PreferenceKeys.backCardKey;
	int defaultChoiceId = R.drawable.bg_01;
	
	
	
	/**
	 * Only an unfinished task is cancelled and cleared; a finished task keeps its reference.
	 */
	private void cancelLoadTask(){
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
            loadTask.cancel(true);
            loadTask = null;
        }
	}
	/**
	 * Appends to backgroundIds, so the list must be freshly created first, as onCreateView does.
	 */
	private void loadBackgroundIds(String packageName) {
		String[] backgrounds = resources.getStringArray(choicesArrayId);
        for(String name : backgrounds) {
        	int id = resources.getIdentifier(name, "drawable", packageName);
            
            // Listed names with no matching drawable resolve to 0 and are skipped,
            // so gallery positions index only existing drawables.
            if(id != 0) backgroundIds.add(id);
        }   
	}

	// Fills the preview grid with non-clickable cards showing the given back image
	void showCardGrid(BitmapDrawable drawable) {
		GridLayout layout = (GridLayout) rootView.findViewById(R.id.gridLayoutImagesContent);
		layout.removeAllViews();
		layout.setColumnCount(columnCount);
		// One row more than the cells need is declared.
		layout.setRowCount(rowCount + 1);
		// With screenWidth 1080 and spacing 15 px, four columns give (1080 - 15 * 5) / 4 = 251 px
		// per square cell.
		int cellSize = (screenWidth - spacing * (columnCount + 1)) / columnCount;
		int row = 0;
		int column = 0;
		for (int cell = 0; cell < cellCount; cell++, column++) {
			// Wraps to the next row after every columnCount cells, so cell 4 lands at row 1,
			// column 0.
			if (column == columnCount) {
				row++;
				column = 0;
			}
			FlipImageView card = new FlipImageView(activity);
			card.setClickable(false);
			card.setDrawable(drawable);
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.height = cellSize;
			params.width = cellSize;
			params.rightMargin = spacing;
			params.topMargin = spacing;
			params.columnSpec = GridLayout.spec(column);
			params.rowSpec = GridLayout.spec(row);
			card.setLayoutParams(params);
			layout.addView(card);
		}
	}

	/**
	 * Position indexes backgroundIds, which holds only drawables that resolved.
	 */
	private void saveBackgroundSelection(int position) {
		
		((MainActivity)activity).playSound(((MainActivity)activity).menuClickSoundId);
		// The full resource name is stored rather than the numeric id, and onCreateView resolves
		// it back with getIdentifier.
		final String backgroundName= 
				resources.getResourceName(backgroundIds.get(position));
		
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(choiceKey, backgroundName);	    
		// The write is synchronous and finishes before the fragment is replaced.
		edit.commit();
		
		returnToStart();		
	}
	
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) { 
		
		backgroundIds = new ArrayList<>(24);
		
		// The package is taken from the wallpapers array resource and is used to resolve every
		// listed name.
		String packageName = resources.getResourcePackageName(R.array.wallpapers);
		loadBackgroundIds(packageName);
		
		rootView = inflater.inflate(R.layout.wallpaper_chooser, container, false);
		
		backgroundImage = (ImageView)rootView.findViewById(R.id.imageViewForBackGround);
		
		Gallery gallery = (Gallery) rootView.findViewById(R.id.gallery);
		// Selection callbacks fire only once a fling settles, so no load starts for each item
		// scrolled past.
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemSelectedListener(this);
		gallery.setAdapter(new BackgroundAdapter(this, getActivity()));
		
		Display display = activity.getWindowManager().getDefaultDisplay();

		Point outSize = new Point();
		// getRealSize on newer APIs includes system decoration areas; older APIs fall back to
		// getSize or the deprecated getters.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		    display.getRealSize(outSize);
		    screenWidth=outSize.x;
		    screenHeight=outSize.y;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
		     display.getSize(outSize);
		     screenWidth=outSize.x;
		    screenHeight=outSize.y;
		 }else {
			 screenWidth=display.getWidth();
		     screenHeight=display.getHeight();
		 }		
		
		//Default to first element
		String nameDefaultBack = resources.getResourceName(defaultChoiceId);
		// If the stored name no longer resolves or is absent from the list, indexOf returns -1 and
		// the highlight stays at index 0.
		String nameBack = prefs.getString(choiceKey,nameDefaultBack); 
		int indexHighLight = 0;
		int imageID = resources.getIdentifier(nameBack, "drawable", activity.getPackageName());
		if(backgroundIds.indexOf(imageID) != -1){
			indexHighLight = backgroundIds.indexOf(imageID);
		}
		gallery.setSelection(indexHighLight);
			
        View button=rootView.findViewById(R.id.set);
		button.setOnClickListener(new SetButtonListener(this,gallery));
		
		// The backdrop always reads the wallpaper preference, whatever choiceKey this instance
		// uses.
		String nameDefault = resources.getResourceName(R.drawable.wallpaper_01);
		String name = prefs.getString(PreferenceKeys.backgroundKey,nameDefault); 
		
		int imageId = resources.getIdentifier(name, "drawable", activity.getPackageName());			
		Bitmap bScaled = BitmapLoader.loadScaledBitmap(imageId, screenWidth,screenHeight,activity);	
		backgroundImage.setImageBitmap(bScaled);
		
		return rootView;
	
	}
	
	@Override
	public final void onDetach(){
		super.onDetach();
		// Stops any unfinished load once the fragment leaves its activity.
		cancelLoadTask();
	}	
        
	@Override
	public final void onAttach(Activity activity){
		super.onAttach(activity);


		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDither = false;
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		
		this.activity = activity;
		
			
		// Converts 5 dp to pixels for the current screen density; at density 3 this gives 15.
		spacing =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,activity.getResources().getDisplayMetrics());
		this.resources = getResources();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		
	}
		
	@Override
	public final void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	  
	}
	
	

	@Override
	public final void returnToStart() {
		
		StartFragment startFragment = new StartFragment();
		
		// commit only schedules the replacement, and fragmentCallback is pointed at the new
		// fragment straight away.
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, startFragment);
		ft.commit();   
		
		((MainActivity)activity).fragmentCallback = startFragment;	
		
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		
		saveBackgroundSelection(position);
		
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// An unfinished previous task is stopped with cancelLoading rather than cancel, and its
		// reference is then overwritten by the new task.
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
			loadTask.cancelLoading();
        	
        }
    	
		// The gallery position is the only argument passed to the task.
		loadTask = (BackgroundLoadTask) new BackgroundLoadTask(this).execute(position);
		
		
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}
	
	@Override
	public final void onDestroy(){
		super.onDestroy();
		// Cancels again on destroy, covering a task still unfinished at that point.
		cancelLoadTask();
		
	}

}
