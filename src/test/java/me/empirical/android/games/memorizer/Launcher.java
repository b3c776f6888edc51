package me.empirical.android.games.memorizer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import example.promo.PromoServer;

import java.io.File;
import java.io.FileOutputStream;

import me.empirical.android.games.memorizer.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: serves the promotion on this machine (promo.example points here through
 * -Djdk.net.hosts.file), starts MainActivity, lets its start work finish and saves what the window
 * shows as target/screens/start.png. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        PromoServer server = PromoServer.start(new File("src/test/resources/promo/promo.properties"), 80);
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            for (int i = 0; i < 100 && !PreferenceManager.getDefaultSharedPreferences(activity).contains("promoUrl"); i++) {
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
