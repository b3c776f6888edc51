/*
 * Sets up the app's shell once in onCreate: a two-stream sound pool with the win and click sounds
 * loaded, a sign-in client, the start screen placed in the container and recorded as the back-key
 * target, then the promotion fetch. Screens reach back through this activity to play sounds, sign
 * in and get the game services.
 */
package me.empirical.android.games.memorizer.ui;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.games.GameServices;

import me.empirical.android.games.memorizer.ui.fragments.StartFragment;
import me.empirical.android.games.memorizer.utils.PreferenceKeys;
import me.empirical.android.games.memorizer.utils.PromoFetchTask;
import me.empirical.android.games.penguinmemorize.R;
import unnamed.PlayServicesLoader;
import unnamed.PlayServicesLoaderBuilder;

/**
 * The start: holds the screens in its container, plays the sounds, signs in to the game services
 * and fetches the promotion.
 */
public class MainActivity extends FragmentActivity implements com.google.android.gms.common.b,
        com.google.android.gms.common.c
{
    /** The screen shown now, which gets the back key. */
    public NavigationCallback fragmentCallback;
    /**
     * Pool ids handed to the screens and passed back to playSound; StartFragment reads
     * menuClickSoundId when it attaches.
     */
    public int winSoundId;
    public int menuClickSoundId;

    private SoundPool soundPool;
    private PlayServicesLoader signInClient;
    private final GameServices gameServices = new GameServices();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // At most two streams on the music channel, so a win sound and a click can sound together.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        winSoundId = soundPool.load(this, R.raw.win, 1);
        menuClickSoundId = soundPool.load(this, R.raw.click, 1);

        signInClient = new PlayServicesLoaderBuilder(this, this, this).build();

        StartFragment startFragment = new StartFragment();
        // The start screen is the back-key target from here on, and onBackPressed needs
        // fragmentCallback set before any back press.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, startFragment).commit();
        fragmentCallback = startFragment;

        new PromoFetchTask().execute(this);
    }

    @Override
    public void onBackPressed()
    {
        // Super is never called, so the back key does not close the activity by itself; the shown
        // screen decides, and the start screen turns it into an exit question.
        fragmentCallback.onPauseRequested();
    }

    /**
     * Plays a loaded sound while the sound switch is on.
     */
    public void playSound(int soundId)
    {
        // The preference is read on every play, so a changed switch takes effect at once; the
        // default true keeps sound on until turned off.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PreferenceKeys.soundSwitcherKey, true))
        {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public boolean isSignedIn()
    {
        return signInClient.isConnected();
    }

    public void signIn()
    {
        signInClient.connect();
    }

    public GameServices getGameServices()
    {
        return gameServices;
    }
}
