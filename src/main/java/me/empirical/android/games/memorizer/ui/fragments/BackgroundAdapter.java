package me.empirical.android.games.memorizer.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows the chooser's listed images in its gallery.
 */
final class BackgroundAdapter extends BaseAdapter
{
    private ConfigurationBackPlayFragment fragment;
    private Context context;

    /**
     * Constructor.
     * @param fragment The chooser fragment.
     * @param context The context the images are shown in.
     */
    BackgroundAdapter(ConfigurationBackPlayFragment fragment, Context context)
    {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return this.fragment.backgroundIds.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.fragment.backgroundIds.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView image = new ImageView(this.context);
        image.setImageResource(this.fragment.backgroundIds.get(position));
        // Four images fit across the screen.
        int size = this.fragment.screenWidth / 4;
        image.setLayoutParams(new Gallery.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }
}
