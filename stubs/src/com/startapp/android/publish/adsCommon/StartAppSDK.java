package com.startapp.android.publish.adsCommon;

import android.app.Activity;

/** Stand-in for the StartApp SDK, which is not rebuilt here; names are the ones the app calls. */
public class StartAppSDK {
    /** Initialises the SDK; the stand-in needs no set-up. */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
