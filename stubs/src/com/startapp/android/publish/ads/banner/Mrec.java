package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import ads.StandInAd;

/** Stand-in for the StartApp SDK, which is not rebuilt here; names are the ones the app calls. */
public class Mrec extends TextView {
    public Mrec(Activity activity) {
        super(activity);
        StandInAd.box(this, "StartApp Mrec", 0xFF4527A0);
    }
}
