/*
 * Plays a single rewarded video that pays 50 coins for each completion and is limited by the count
 * stored under "watchVideoCompleted". onCreate may show an interstitial and a banner, then shows
 * the coin total. A tap on the watch button checks that ads are enabled and that the count is at
 * most 4. It then shows a spinner and calls loadRewardedVideo. The completion callback adds to the
 * video coin total, raises the count, reports the "watch_video" task step, adds to "totalcoins"
 * and refreshes the label.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class WatchVideoActivity
        extends BaseActivity {

    @BindView(R.id.imgWatchVideoAds)
    Button imgWatchVideoAds;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.total_coins_txt)
    TextView totalCoinsTxt;
    /**
     * The coins paid per completed video. The completion callback reads this value when it runs.
     */
    int rewardCoins = 50;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    /**
     * Set by refreshCoins from "watchVideoAdCoinsKey". The label shows "totalcoins" instead.
     */
    private int savedCoins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        ButterKnife.bind(this);
        if (isNetworkAvailable()) {
            if (getLoginData().getShowAds() == 1) {
                MainActivity.interstitialAdManager.showAd(this);
                // The banner loads only under the same conditions as the interstitial: the network
                // is available and ads are enabled.
                loadBanner(adsLayout);
            }
        }
        refreshCoins();

    }

    private void loadRewardedVideo() {
        // The video listener is set before loadAd, so a completion during showAd is caught.
        final StartAppAd ad = new StartAppAd(this);
        ad.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                // loadInt reads a missing key as 0, so the first reward leaves
                // "watchVideoAdCoinsKey" at 50.
                int coins = loadInt("watchVideoAdCoinsKey");
                prefs.putInt("watchVideoAdCoinsKey", coins + rewardCoins);
                // A missing key reads as 5 here, the same default as the check in onViewClicked.
                // For example, a stored 2 becomes 3, that value goes to sendTaskUpdate, and 50
                // coins are added to both totals.
                int completed = prefs.getInt("watchVideoCompleted", 5) + 1;
                prefs.putInt("watchVideoCompleted", completed);
                sendTaskUpdate("watch_video", completed);
                prefs.putInt("totalcoins", prefs.getInt("totalcoins", 0) + rewardCoins);
                refreshCoins();

            }
        });
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad receivedAd) {
                // This closes the spinner that onViewClicked opens before calling this method.
                dismissProgressDialog();
                ad.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                dismissProgressDialog();
                Log.e(
                        "MainActivity",
                        "Failed to load rewarded video with reason: "
                                + ad.getErrorMessage());
            }
        });

    }

    private void refreshCoins() {
        savedCoins = loadInt("watchVideoAdCoinsKey");
        totalCoinsTxt.setText("Coins : " + prefs.getInt("totalcoins", 0));

    }

    private int loadInt(String key) {
        return prefs.getInt(key, 0);
    }

    @OnClick({R.id.imgWatchVideoAds, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgWatchVideoAds:
                if (getLoginData().getShowAds() == 1) {
                    // Stored counts from 0 to 4 allow a load, and each completion raises the count
                    // by one. A count of 5 or more, or the default of 5 for a missing key, gives
                    // the limit toast instead.
                    if (prefs.getInt("watchVideoCompleted", 5) <= 4) {
                        showProgressDialog();
                        loadRewardedVideo();

                    } else {
                        Toast.makeText(this, "Maximum spin limit is 5 per day", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WatchVideoActivity.this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }


}
