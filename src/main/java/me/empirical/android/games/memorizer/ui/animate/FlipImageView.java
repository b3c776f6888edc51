package me.empirical.android.games.memorizer.ui.animate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * An image with two sides: a click turns it to the other side and tells its FlipListener.
 */
public class FlipImageView extends ImageView implements View.OnClickListener
{
    private Drawable drawable;
    private Drawable flippedDrawable;
    private FlipListener flipListener;
    private boolean flipped;
    private boolean readyToRemove;

    public FlipImageView(Context context)
    {
        super(context);
        setOnClickListener(this);
    }

    /** Sets the side shown while not flipped. */
    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
        setImageDrawable(flipped ? flippedDrawable : drawable);
    }

    /** Sets the side shown while flipped. */
    public void setFlippedDrawable(Drawable flippedDrawable)
    {
        this.flippedDrawable = flippedDrawable;
        setImageDrawable(flipped ? flippedDrawable : drawable);
    }

    public void setOnFlipListener(FlipListener flipListener)
    {
        this.flipListener = flipListener;
    }

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
        setImageDrawable(flipped ? flippedDrawable : drawable);
    }

    /** Marks a card whose pair has been found. */
    public void setReadyToRemove(boolean readyToRemove)
    {
        this.readyToRemove = readyToRemove;
    }

    @Override
    public void onClick(View view)
    {
        setFlipped(!flipped);
        if (flipListener != null)
        {
            flipListener.onFlip(this);
        }
    }
}
