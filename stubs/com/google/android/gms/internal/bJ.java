// Stand-in for the Play services sign-in client (obfuscated com.google.android.gms.internal.bJ):
// it only keeps whether it is connected.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.b;
import com.google.android.gms.common.c;

public final class bJ {
    private boolean connected;

    public bJ(Context context, b connectionCallbacks, c connectionFailedListener,
              String accountName, String[] scopes) {
    }

    /**
     * Connects.
     */
    public void d() {
        connected = true;
    }

    /**
     * Says whether it is connected.
     */
    public boolean e() {
        return connected;
    }

    /**
     * Disconnects.
     */
    public void g() {
        connected = false;
    }
}
