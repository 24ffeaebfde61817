package com.facebook.ads;

import android.content.Context;

import ads.StandInAd;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial, which is not rebuilt here. Names
 * are the ones the app calls.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills after half a second for any non-empty placement id, with no network request as the
     * real SDK makes.
     */
    public void loadAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                loaded = StandInAd.hasId(placementId);
                if (loaded) listener.onAdLoaded(InterstitialAd.this);
                else listener.onError(InterstitialAd.this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onInterstitialDisplayed(this);
        StandInAd.show(context, "Facebook", new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
