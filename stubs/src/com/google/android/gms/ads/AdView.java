package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import ads.StandInAd;

/**
 * Stand-in for the Google Mobile Ads SDK's banner, which is not rebuilt here: a box that loads
 * when it has an ad unit id.
 */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
        StandInAd.box(this, "Google banner", 0xFF34A853);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAd.hasId(adUnitId)) listener.onAdLoaded();
                else listener.onAdFailedToLoad(3);
            }
        });
    }
}
