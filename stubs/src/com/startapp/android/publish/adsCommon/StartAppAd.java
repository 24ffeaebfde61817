package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import ads.StandInAd;

/**
 * Stand-in for the StartApp SDK's ads, which are not rebuilt here. A rewarded video always loads
 * and plays to its end when shown; showAd(Activity) shows an interstitial.
 */
public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void showAd(Activity activity) {
        StandInAd.show(activity, "StartApp", null);
    }

    public static void onBackPressed(Activity activity) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, final AdEventListener listener) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void showAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (videoListener != null) videoListener.onVideoCompleted();
            }
        });
    }
}
