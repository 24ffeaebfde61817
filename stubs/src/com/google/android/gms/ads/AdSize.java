package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not rebuilt here; names are the ones the app calls. */
public class AdSize {
    /** The 300 x 250 medium rectangle. */
    public static final AdSize e = new AdSize();
}
