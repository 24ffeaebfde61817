package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK, which is not rebuilt here; names are the ones the app calls. */
public class Ad {
    public String getErrorMessage() {
        return "No fill";
    }
}
