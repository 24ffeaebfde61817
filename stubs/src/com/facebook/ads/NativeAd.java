package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import ads.StandInAd;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad, which is not rebuilt here. Names
 * are the ones the app calls.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAd.hasId(placementId)) listener.onAdLoaded(NativeAd.this);
                else listener.onError(NativeAd.this, new AdError("No fill"));
            }
        });
    }

    /** Unregisters the views of an earlier rendering; the stand-in keeps none. */
    public void unregisterView() {
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Facebook native ad";
    }

    public String getAdBodyText() {
        return "A stand-in for the Audience Network";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getAdSocialContext() {
        return "Stand-in";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
