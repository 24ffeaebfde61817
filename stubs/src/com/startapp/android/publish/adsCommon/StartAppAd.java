package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import ads.StandInAd;

/**
 * Stand-in for the StartApp SDK's ads, which are not rebuilt here. A rewarded video loads while the
 * device has a network, and plays to its end when shown; showAd(Activity) shows an interstitial.
 */
public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Context context;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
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
                ConnectivityManager connectivity =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity.getActiveNetworkInfo() == null) {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                } else {
                    listener.onReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public void showAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                // The real SDK plays a rewarded video before calling onVideoCompleted; here no
                // video plays, and the call comes half a second after showAd().
                if (videoListener != null) videoListener.onVideoCompleted();
            }
        });
    }
}
