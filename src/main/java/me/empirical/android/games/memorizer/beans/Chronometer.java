package me.empirical.android.games.memorizer.beans;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts the time since its base and calls its tick listener once a second while ticking.
 */
public class Chronometer extends TextView
{
    /** Is told of every tick. */
    public interface OnChronometerTickListener
    {
        void onChronometerTick(Chronometer chronometer);
    }

    private long base;
    private boolean ticking;
    private OnChronometerTickListener tickListener;

    private final Runnable tick = new Runnable()
    {
        @Override
        public void run()
        {
            if (ticking)
            {
                if (tickListener != null)
                {
                    tickListener.onChronometerTick(Chronometer.this);
                }
                postDelayed(this, 1000);
            }
        }
    };

    public Chronometer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener)
    {
        this.tickListener = listener;
    }

    /**
     * @param base The SystemClock.elapsedRealtime() time counting starts from.
     */
    public void setBase(long base)
    {
        this.base = base;
    }

    public void startTicking()
    {
        removeCallbacks(tick);
        ticking = true;
        post(tick);
    }

    public void stopTicking()
    {
        ticking = false;
        removeCallbacks(tick);
    }

    /**
     * Goes on ticking as if the given milliseconds had already passed.
     */
    public void resumeTicking(long elapsed)
    {
        setBase(SystemClock.elapsedRealtime() - elapsed);
        startTicking();
    }

    /**
     * @return The milliseconds since the base.
     */
    public long getTimeElapsed()
    {
        return SystemClock.elapsedRealtime() - base;
    }
}
