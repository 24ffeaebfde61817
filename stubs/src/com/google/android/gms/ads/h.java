package com.google.android.gms.ads;

import android.content.Context;

import ads.StandInAd;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial, which is not rebuilt here: a(String) sets
 * the ad unit, a(c_2) loads, a() tells whether it loaded, b() shows it. Names are the ones the app
 * calls.
 */
public class h {
    private final Context context;
    private String adUnitId;
    private a_2 listener = new a_2();
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                loaded = StandInAd.hasId(adUnitId);
                if (!loaded) listener.a(3);
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        StandInAd.show(context, "Google", new Runnable() {
            @Override
            public void run() {
                listener.c();
            }
        });
    }
}
