/*
 * Builds a PlayServicesLoader from the application context with empty callback and listener
 * implementations. It checks that connect and disconnect switch what isConnected reports.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesLoaderTest {
    @Test
    public void connectsAndDisconnectsThroughClient() {
        PlayServicesLoader loader = new PlayServicesLoaderBuilder(RuntimeEnvironment.getApplication(),
                new com.google.android.gms.common.b() {}, new com.google.android.gms.common.c() {}).build();
        loader.connect();
        assertTrue(loader.isConnected());
        loader.disconnect();
        assertFalse(loader.isConnected());
    }
}
