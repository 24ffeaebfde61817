package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import ads.StandInAd;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        StandInAd.box(this, "AdChoices", Color.GRAY);
    }
}
