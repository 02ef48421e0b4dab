/*
 * Stand-in for the ads service's MobileAds (play-services-ads is not served here): initialize
 * accepts the app id and starts nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
