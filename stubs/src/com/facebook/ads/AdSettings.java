package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class AdSettings {
    /** Adds a test device; the stand-in serves every device alike. */
    public static void addTestDevice(String deviceHash) {
    }
}
