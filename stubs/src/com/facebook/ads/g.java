package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class g {
    /** Initialises the SDK; the stand-in needs no set-up. */
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
