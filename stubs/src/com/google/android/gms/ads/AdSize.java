package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not rebuilt here; names are the ones the app calls. */
public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
