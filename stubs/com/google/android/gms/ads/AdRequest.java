/*
 * Stand-in for the ads service's AdRequest (play-services-ads is not served here): an ad request
 * that the app builds and hands to AdView.loadAd. It carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
