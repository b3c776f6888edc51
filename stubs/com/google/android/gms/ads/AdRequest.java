/*
 * Stand-in for the ad service's request (no ad service is reached): built by Builder().build()
 * and handed to AdView.loadAd.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
