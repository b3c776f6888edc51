package me.empirical.android.games.memorizer.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * TextView subclass that scales its text horizontally to fit its width.
 */
public class FontFitTextView extends TextView
{
	/** Upper limit for the initial text size. */
	private static float maxTextSize = 100.0f;

    public FontFitTextView(Context context)
    {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	// Cap the initial text size
    	if (this.getTextSize() > maxTextSize)
    	{
    		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
    	}
    }

    /**
     * Scales the text horizontally so that it fits into the given width.
     * @param onTextChangedText
     * Text
     * @param maxWidth
     * Maximum width
     */
    private void fitTextToWidth(String onTextChangedText, int maxWidth)
    {
    	if (maxWidth > 0)
    	{
    		float fontSpace = maxWidth - getPaddingLeft() - getPaddingRight(); // padding
            TextPaint paint = new TextPaint(this.getPaint());
            paint.setTextScaleX(1.0f); // the scale set below is absolute, so measure unscaled
            Rect bounds = new Rect();
            paint.getTextBounds(onTextChangedText, 0, onTextChangedText.length(), bounds);
            float fontSize = bounds.width();
            if (fontSize > fontSpace) {
                this.setTextScaleX(fontSpace / fontSize);
            } else {
                this.setTextScaleX(1.0f);
            }
    	}
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        fitTextToWidth(this.getText().toString(), parentWidth);
        this.setMeasuredDimension(parentWidth, parentHeight);
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
	    if (w != oldw)
	    {
	    	fitTextToWidth(this.getText().toString(), w);
	    }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after)
    {
	    fitTextToWidth(text.toString(), this.getWidth());
    }
}
