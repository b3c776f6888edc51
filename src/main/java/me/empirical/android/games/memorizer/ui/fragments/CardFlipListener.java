package me.empirical.android.games.memorizer.ui.fragments;

import me.empirical.android.games.memorizer.ui.animate.FlipImageView;
import me.empirical.android.games.memorizer.ui.animate.FlipListener;

/**
 * Hands every flipped card to the game.
 */
final class CardFlipListener implements FlipListener
{
    private QuickGameFragment fragment;

    /**
     * Constructor.
     * @param fragment The game fragment.
     */
    CardFlipListener(QuickGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onFlip(FlipImageView view)
    {
        this.fragment.onCardFlipped(view);
    }
}
