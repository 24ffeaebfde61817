package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import ads.StandInAd;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad, which is not rebuilt here: a() loads
 * it, the one-letter getters give its texts. Names are the ones the app calls.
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

    public void a() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (StandInAd.hasId(placementId)) listener.a(NativeAd.this);
                else listener.onError(NativeAd.this, new AdError());
            }
        });
    }

    /** Unregisters the views of an earlier rendering; the stand-in keeps none. */
    public void n() {
    }

    public boolean d() {
        return true;
    }

    public String f() {
        return "Facebook native ad";
    }

    public String g() {
        return "A stand-in for the Audience Network";
    }

    public String h() {
        return "Open";
    }

    public String i() {
        return "Stand-in";
    }

    public String j() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
