package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError error);
}
