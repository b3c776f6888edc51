/*
 * Collects a context, the two listeners, an account name and scopes, then creates a
 * PlayServicesLoader from them. Scopes default to a shared static array. The account name is fixed
 * in the constructor and has no setter, so build always passes that string.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesLoaderBuilder {
    /**
     * Shared by every builder that does not call setScopes.
     */
    private static final String[] DEFAULT_SCOPES = new String[]{"https://www.googleapis.com/auth/appstate"};
    private Context context;
    private String accountName;
    private com.google.android.gms.common.b connectionCallbacks;
    private com.google.android.gms.common.c connectionFailedListener;
    private String[] scopes;

    public PlayServicesLoaderBuilder(Context context, com.google.android.gms.common.b connectionCallbacks,
                                     com.google.android.gms.common.c connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.scopes = DEFAULT_SCOPES;
        this.accountName = "<<default account>>";
    }

    /**
     * Creates the PlayServicesLoader defined by the user.
     *
     * @return The loader.
     */
    public final PlayServicesLoader build() {
        // Each call makes a new loader from the current fields; the byte only selects the package
        // constructor.
        return new PlayServicesLoader(context, connectionCallbacks,
                connectionFailedListener, accountName, scopes, (byte) 0);
    }

    /**
     * Sets the scopes for the connection.
     *
     * @param scopes The scopes to use.
     * @return This builder.
     */
    public final PlayServicesLoaderBuilder setScopes(String... scopes) {
        // Stores the array as given: if the caller passes an array, that same array is kept, and a
        // call with no arguments replaces the defaults with an empty array.
        this.scopes = scopes;
        return this;
    }
}
