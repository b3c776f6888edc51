package me.empirical.android.games.memorizer.ui.animate;

/**
 * Is told when a FlipImageView has been flipped by a click.
 */
public interface FlipListener
{
    void onFlip(FlipImageView view);
}
