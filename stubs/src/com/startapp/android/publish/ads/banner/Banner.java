package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import ads.StandInAd;

/** Stand-in for the StartApp SDK, which is not rebuilt here; names are the ones the app calls. */
public class Banner extends TextView {
    public Banner(Activity activity) {
        super(activity);
        StandInAd.box(this, "StartApp Banner", 0xFF6A1B9A);
    }
}
