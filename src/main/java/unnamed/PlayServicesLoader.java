/*
 * Owns one bJ client built from the values given at construction, and connect, isConnected and
 * disconnect each forward to one method of that client. Instances come from
 * PlayServicesLoaderBuilder through the package constructor, because the private one is reachable
 * only from inside this class.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesLoader implements android.support.v4.content.g {
    /**
     * Created once per loader and never replaced, so every call reaches the same client.
     */
    private final com.google.android.gms.internal.bJ client;

    private PlayServicesLoader(Context context, com.google.android.gms.common.b connectionCallbacks,
                               com.google.android.gms.common.c connectionFailedListener, String currentAcct, String[] scopes) {
        client = new com.google.android.gms.internal.bJ(context, connectionCallbacks,
                connectionFailedListener, currentAcct, scopes);
    }

    // Package-level entry point used by the builder; the extra byte is ignored.
    PlayServicesLoader(Context context, com.google.android.gms.common.b connectionCallbacks,
                       com.google.android.gms.common.c connectionFailedListener, String currentAcct, String[] scopes,
                       byte ignored) {
        this(context, connectionCallbacks, connectionFailedListener, currentAcct, scopes);
    }

    public final void connect() {
        client.d();
    }

    public final boolean isConnected() {
        // The result is whatever the client's e method returns, passed through unchanged.
        return client.e();
    }

    public final void disconnect() {
        client.g();
    }
}
