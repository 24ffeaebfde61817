package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class AudienceNetworkAds {
    /** Initialises the SDK; the stand-in needs no set-up. */
    public static void initialize(Context context) {
    }

    /** The stand-in runs no separate ads process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
