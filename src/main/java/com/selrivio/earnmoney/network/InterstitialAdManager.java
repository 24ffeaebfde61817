/*
 * Shows full-screen ads from Google or Facebook Audience Network, chosen by the stored flag
 * isGoogleShow, and falls back to a StartApp ad when the chosen ad is not loaded. The constructor
 * fills the static activity and prefs fields that every static method reads, so an instance must
 * exist before loadInterstitial or pickRandomPriority runs. loadInterstitial creates and loads one
 * ad, and its listener loads again after the ad closes, so showAd can find one ready. showAd shows
 * that ad on a random share of calls, after a two-second dialog.
 */
package com.selrivio.earnmoney.network;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import com.earn.dailymoney.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.selrivio.earnmoney.util.PreferenceHelper;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class InterstitialAdManager {
    /**
     * Overwritten by each constructor call, so loads use the activity of the newest instance.
     */
    public static Activity activity;
    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd googleInterstitial;
    static PreferenceHelper prefs;

    public InterstitialAdManager(Activity activity){
        this.activity=activity;
         prefs=new PreferenceHelper(activity);

    }
    public static void loadInterstitial(){
        // showAd checks the same flag with the same default, false, so an unset flag selects
        // Facebook for both loading and showing.
        if(prefs.getBoolean("isGoogleShow",false)){
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            googleInterstitial.setAdUnitId(prefs.getString("googleFullScreen"));
            AdRequest adRequest = new AdRequest.Builder().build();
            googleInterstitial.loadAd(adRequest);
            // Reloading after a close keeps an ad queued for the next showAd; after a load failure
            // the retry starts at once.
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    loadInterstitial();

                }
            });
        }else {
            AudienceNetworkAds.initialize(activity);
            AudienceNetworkAds.isInAdsProcess(activity);
            facebookInterstitial = new InterstitialAd(activity, prefs.getString("FACEBOOK_FULLSCREEN_ID"));
            AdSettings.addTestDevice("TEST_DEVICE_HASH");
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    // Interstitial displayed callback
                    Log.e("MobileAds","Interstitial Facebook ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Interstitial dismissed callback
                    Log.e("MobileAds","Interstitial ad dismissed.");
                    loadInterstitial();
                }

                // A Facebook load error starts no new load; a StartApp ad is shown at once
                // instead, whether or not showAd was called.
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    showStartAppAd(activity);

                    Log.e("MobileAds","Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.e("MobileAds","facebook Interstitial loaded ");
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Ad clicked callback
                    Log.d("MobileAds","Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                    Log.d("MobileAds","Interstitial ad impression logged!");
                }
            });

            facebookInterstitial.loadAd();

        }

    }

    /**
     * Shared fallback, used when the chosen ad is not loaded and when a Facebook load fails.
     */
    public static void showStartAppAd(Activity activity){
        StartAppAd.showAd(activity);
    }

    /**
     * Returns a number from 0 to priority - 1, where priority is a stored int that defaults to 1;
     * showAd acts only on 0. Example: priority 4 gives an ad on about one call in four, while 1 or
     * unset gives 0 every time. A stored value of 0 or less makes nextInt throw
     * IllegalArgumentException.
     */
    public static int pickRandomPriority() {

        int number = new Random().nextInt(prefs.getInt("priority", 1));

        Log.e("MobileAds","  Priority "+ prefs.getInt("priority", 1)+ "   RandomNumber: "+number);

        return number;
    }

    /**
     * On a nonzero pick nothing is shown, not even the fallback. The dialog and fallback use the
     * activity passed here, not the static one.
     */
    public void showAd(Activity activity){
        if(pickRandomPriority()==0
                ){
            if(prefs.getBoolean("isGoogleShow",false)) {
                if (googleInterstitial != null && googleInterstitial.isLoaded()) {
                    // The non-cancelable dialog stays up 2000 ms and closes just before the ad
                    // shows; new Handler() binds to the calling thread's looper, so this must run
                    // on a looper thread such as the main thread.
                    final Dialog dialog = new Dialog(activity);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.adsdialog);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            googleInterstitial.show();
                        }
                    }, 2000);
                } else {
                    showStartAppAd(activity);
                }
            }else {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.adsdialog);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();

                            facebookInterstitial.show();
                        }
                    }, 2000);

                } else {
                    showStartAppAd(activity);
                }
            }
        }
    }

}
