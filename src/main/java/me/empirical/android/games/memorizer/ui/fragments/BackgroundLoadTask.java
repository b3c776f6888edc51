package me.empirical.android.games.memorizer.ui.fragments;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

/**
 * Loads the image at a gallery position away from the UI thread and shows it in the chooser's
 * preview, unless a newer selection cancelled it.
 */
final class BackgroundLoadTask extends AsyncTask<Integer, Void, BitmapDrawable>
{
    private ConfigurationBackPlayFragment fragment;

    /**
     * Constructor.
     * @param fragment The chooser fragment.
     */
    BackgroundLoadTask(ConfigurationBackPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Keeps the result of this load from reaching the preview.
     */
    final void cancelLoading()
    {
        cancel(false);
    }

    @Override
    protected final BitmapDrawable doInBackground(Integer... positions)
    {
        int id = this.fragment.backgroundIds.get(positions[0]);
        return new BitmapDrawable(this.fragment.resources,
                BitmapFactory.decodeResource(this.fragment.resources, id, this.fragment.decodeOptions));
    }

    @Override
    protected final void onPostExecute(BitmapDrawable drawable)
    {
        this.fragment.showCardGrid(drawable);
    }
}
