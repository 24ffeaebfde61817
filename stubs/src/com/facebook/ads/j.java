package com.facebook.ads;

import android.content.Context;

import ads.StandInAd;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial, which is not rebuilt here: a()
 * loads, b() tells whether it loaded, c() shows it. Names are the ones the app calls.
 */
public class j implements a_2 {
    private final Context context;
    private final String placementId;
    private l listener;
    private boolean loaded;

    public j(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void a(l listener) {
        this.listener = listener;
    }

    public void a() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                loaded = StandInAd.hasId(placementId);
                if (loaded) listener.a(j.this);
                else listener.a(j.this, new c_2("No fill"));
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        listener.d(this);
        StandInAd.show(context, "Facebook", new Runnable() {
            @Override
            public void run() {
                listener.e(j.this);
            }
        });
    }
}
