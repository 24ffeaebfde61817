package com.google.android.gms.ads;

import android.content.Context;

import ads.StandInAd;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial, which is not rebuilt here. Names are the
 * ones the app calls.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                loaded = StandInAd.hasId(adUnitId);
                // Unlike the Google SDK, a successful load calls no onAdLoaded here, and show()
                // calls no onAdOpened.
                if (!loaded) listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        StandInAd.show(context, "Google", new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
