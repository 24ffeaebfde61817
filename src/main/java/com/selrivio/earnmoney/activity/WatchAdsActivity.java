/*
 * Offers five rewarded videos worth 5, 10, 15, 20 and 25 coins that must be watched in order, and
 * blocks any ad whose show flag in prefs is already set. onCreate may show an interstitial, sets
 * the flags for the first ads from the "watchAdsCompleted" count, then shows the coin total. A tap
 * goes to onViewClicked, which checks that ad's flag and every earlier flag before showRewardedAd
 * loads a StartApp rewarded video. Only that video's completion callback reaches grantReward,
 * which sets the flag, reports the task step, adds coins and refreshes the label.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class WatchAdsActivity
        extends BaseActivity {

    @BindView(R.id.imgAdsFive)
    Button imgAdsFive;
    @BindView(R.id.imgAdsTen)
    Button imgAdsTen;
    @BindView(R.id.imgAdsFifteen)
    Button imgAdsFifteen;
    @BindView(R.id.imgAdsTwenty)
    Button imgAdsTwenty;
    @BindView(R.id.imgAdsTwentyFive)
    Button imgAdsTwentyFive;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.total_coins_txt)
    TextView totalCoinsTxt;

    /**
     * Holds the ad-screen coin total read in refreshCoins. The label shows "totalcoins" instead.
     */
    private int coins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_ads);
        ButterKnife.bind(this);
        // The interstitial runs only when both conditions hold: the network is available and the
        // login data's getShowAds is 1.
        if (isNetworkAvailable()) {
            if (getLoginData().getShowAds() == 1) {
                MainActivity.interstitialAdManager.showAd(this);
            }
        }

        // Mark every ad up to the completed count as already watched
        if (prefs.getInt("watchAdsCompleted", 0) == 1) {
            prefs.putBoolean("isAdsFiveShow", true);
        }
        if (prefs.getInt("watchAdsCompleted", 0) == 2) {
            prefs.putBoolean("isAdsFiveShow", true);
            prefs.putBoolean("isAdsTenShow", true);
        }
        if (prefs.getInt("watchAdsCompleted", 0) == 3) {
            prefs.putBoolean("isAdsFiveShow", true);
            prefs.putBoolean("isAdsTenShow", true);
            prefs.putBoolean("isAdsFifteenShow", true);
        }
        if (prefs.getInt("watchAdsCompleted", 0) == 4) {
            prefs.putBoolean("isAdsFiveShow", true);
            prefs.putBoolean("isAdsTenShow", true);
            prefs.putBoolean("isAdsFifteenShow", true);
            prefs.putBoolean("isAdsTwentyShow", true);
        }

        // Counts other than 1 to 5, including the default 0, set no flag. This method only ever
        // sets flags to true, so a flag that is already set stays set whatever the count.
        if (prefs.getInt("watchAdsCompleted", 0) == 5) {
            prefs.putBoolean("isAdsFiveShow", true);
            prefs.putBoolean("isAdsTenShow", true);
            prefs.putBoolean("isAdsFifteenShow", true);
            prefs.putBoolean("isAdsTwentyShow", true);
            prefs.putBoolean("isAdsTwentyFiveShow", true);
        }


        // Runs after the flags are settled and the views are bound, because refreshCoins writes to
        // totalCoinsTxt.
        refreshCoins();
    }

    private void refreshCoins() {
        coins = loadInt("watchAdsCoinsKey");
        totalCoinsTxt.setText("Coins : " + prefs.getInt("totalcoins", 0));


    }

    /**
     * A key that was never stored reads as 0.
     */
    private int loadInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * One handler serves all six views, chosen by id. Each ad button ends in one of three ways:
     * the already-shown toast, the sequence toast, or showRewardedAd with its reward, flag key and
     * position. For example, tapping the 15-coin button with only isAdsFiveShow set fails the
     * check for isAdsTenShow and gives "show ad in sequence".
     */
    @OnClick({R.id.imgAdsFive, R.id.imgAdsTen, R.id.imgAdsFifteen, R.id.imgAdsTwenty, R.id.imgAdsTwentyFive, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAdsFive:
                // The 5-coin ad has no earlier ad to wait for, so it is refused only when its own
                // flag is set.
                if (isAdShown("isAdsFiveShow")) {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                } else {
                    showRewardedAd(5, "isAdsFiveShow",1);
                }
                break;
            case R.id.imgAdsTen:
                if (isAdShown("isAdsTenShow")) {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                } else if (isAdShown("isAdsFiveShow")) {
                    showRewardedAd(10, "isAdsTenShow",2);
                } else {
                    Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgAdsFifteen:
                if (isAdShown("isAdsFifteenShow")) {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                } else if (isAdShown("isAdsFiveShow") && isAdShown("isAdsTenShow")) {
                    showRewardedAd(15, "isAdsFifteenShow",3);
                } else {
                    Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgAdsTwenty:
                if (isAdShown("isAdsTwentyShow")) {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                } else if (isAdShown("isAdsFiveShow") && isAdShown("isAdsTenShow") && isAdShown("isAdsFifteenShow")) {
                    showRewardedAd(20, "isAdsTwentyShow",4);
                } else {
                    Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgAdsTwentyFive:
                if (isAdShown("isAdsTwentyFiveShow")) {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                } else if (isAdShown("isAdsFiveShow") && isAdShown("isAdsTenShow") && isAdShown("isAdsFifteenShow") && isAdShown("isAdsTwentyShow")) {
                    // The last argument is the ad's position from 1 to 5 in the sequence.
                    showRewardedAd(25, "isAdsTwentyFiveShow",5);
                } else {
                    Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }


    /**
     * reward is the coin reward and flagKey is the flag key to set. Coins come only from
     * onVideoCompleted, so an ad closed early or failing to load pays nothing.
     */
    private void showRewardedAd(final int reward, final String flagKey,final int index) {

        // Ads load only when getShowAds is 1. Otherwise the user gets a toast, and no flag or coin
        // value changes.
        if (getLoginData().getShowAds() == 1) {
            // The spinner stays up until one of the two load callbacks below dismisses it.
            showProgressDialog();
            // Each tap builds a new StartAppAd. The video listener is attached before loadAd, so a
            // completion during showAd is caught.
            final StartAppAd ad = new StartAppAd(this);
            ad.setVideoListener(new VideoListener() {
                @Override
                public void onVideoCompleted() {

                    grantReward(reward, flagKey,index);
                }
            });
            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad receivedAd) {
                    dismissProgressDialog();
                    // The ad is shown only after it has loaded, inside this callback.
                    ad.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    // A load failure closes the spinner and is logged. No flag or coin value changes.
                    dismissProgressDialog();
                    Log.e(
                            "MainActivity",
                            "Failed to load rewarded video with reason: "
                                    + ad.getErrorMessage());
                }
            });
        } else {
            Toast.makeText(WatchAdsActivity.this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Maps the flag key to step 1 to 5 of the "watch_ads" task, then adds reward coins to both the
     * ad-screen total and "totalcoins". For example, with watchAdsCoinsKey at 15 and totalcoins at
     * 40, the 15-coin ad leaves 30 and 55. A key not listed still pays coins but reports no task
     * progress.
     */
    private void grantReward(int reward, String flagKey, int index) {

        // The key is matched without regard to case, so the step reported to the "watch_ads" task
        // follows the key rather than the index argument.
        if (flagKey.equalsIgnoreCase("isAdsFiveShow")) {
            sendTaskUpdate("watch_ads", 1);
        } else if (flagKey.equalsIgnoreCase("isAdsTenShow")) {
            sendTaskUpdate("watch_ads", 2);
        } else if (flagKey.equalsIgnoreCase("isAdsFifteenShow")) {
            sendTaskUpdate("watch_ads", 3);
        } else if (flagKey.equalsIgnoreCase("isAdsTwentyShow")) {
            sendTaskUpdate("watch_ads", 4);
        } else if (flagKey.equalsIgnoreCase("isAdsTwentyFiveShow")) {
            sendTaskUpdate("watch_ads", 5);
        }

        int adCoins = loadInt("watchAdsCoinsKey");
        // The flag is set only here, so a video that is not completed leaves its button open for
        // another try.
        prefs.putBoolean(flagKey, true);
        prefs.putInt("watchAdsCoinsKey", adCoins + reward);
        // "totalcoins" is the figure the label shows, and WatchVideoActivity also adds to it.
        prefs.putInt("totalcoins", prefs.getInt("totalcoins", 0) + reward);
        refreshCoins();

    }

    /**
     * A flag that was never stored reads as false, which counts as not yet shown.
     */
    public boolean isAdShown(String key) {
        return prefs.getBoolean(key, false);
    }
}
