package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not rebuilt here; names are the ones the app calls. */
public class a_2 {
    /** The interstitial was closed. */
    public void c() {
    }

    /** The interstitial failed to load. */
    public void a(int errorCode) {
    }
}
