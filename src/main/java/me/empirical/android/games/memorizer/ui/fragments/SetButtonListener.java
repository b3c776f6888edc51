package me.empirical.android.games.memorizer.ui.fragments;

import android.view.View;
import android.widget.Gallery;

/**
 * Saves the gallery's selected image through the chooser's item click.
 */
final class SetButtonListener implements View.OnClickListener
{
    private ConfigurationBackPlayFragment fragment;
    private Gallery gallery;

    /**
     * Constructor.
     * @param fragment The chooser fragment.
     * @param gallery The gallery whose selection is saved.
     */
    SetButtonListener(ConfigurationBackPlayFragment fragment, Gallery gallery)
    {
        this.fragment = fragment;
        this.gallery = gallery;
    }

    @Override
    public final void onClick(View v)
    {
        this.fragment.onItemClick(this.gallery, this.gallery.getSelectedView(),
                this.gallery.getSelectedItemPosition(), this.gallery.getSelectedItemId());
    }
}
