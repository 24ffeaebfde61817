/*
 * Runs a five-step daily ad task. When a box is tapped in order, it shows a banner and a 70-second
 * counter. When the counter finishes, the box's flag is stored as done, 100 coins go to both the
 * daily and total counts, and sendTaskUpdate gets the step number. Completion lives in prefs under
 * isAdOneShow through isAdFiveShow. onCreate first raises these flags from the dailyTaskCompleted
 * count, then showCompletedBoxes and refreshCoins draw the screen. onViewClicked enforces order by
 * requiring every earlier flag, and onBackPressed cancels the running countdown.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;

public class DailyTaskActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.inflate_view)
    LinearLayout inflateView;
    @BindView(R.id.total_coins_txt)
    TextView totalCoinsTxt;
    @BindView(R.id.llAdOne)
    LinearLayout llAdOne;
    @BindView(R.id.adOneTimer)
    TextView adOneTimer;
    @BindView(R.id.cbOne)
    ImageView cbOne;
    @BindView(R.id.adsLayout1)
    RelativeLayout adsLayout1;
    @BindView(R.id.llAdTwo)
    LinearLayout llAdTwo;
    @BindView(R.id.adTwoTimer)
    TextView adTwoTimer;
    @BindView(R.id.cbTwo)
    ImageView cbTwo;
    @BindView(R.id.adsLayout2)
    RelativeLayout adsLayout2;
    @BindView(R.id.llAdThree)
    LinearLayout llAdThree;
    @BindView(R.id.adThreeTimer)
    TextView adThreeTimer;
    @BindView(R.id.cbThree)
    ImageView cbThree;
    @BindView(R.id.adsLayout3)
    RelativeLayout adsLayout3;
    @BindView(R.id.llAdFour)
    LinearLayout llAdFour;
    @BindView(R.id.adFourTimer)
    TextView adFourTimer;
    @BindView(R.id.cbFour)
    ImageView cbFour;
    @BindView(R.id.adsLayout4)
    RelativeLayout adsLayout4;
    @BindView(R.id.llAdFive)
    LinearLayout llAdFive;
    @BindView(R.id.adFiveTimer)
    TextView adFiveTimer;
    @BindView(R.id.cbFive)
    ImageView cbFive;
    @BindView(R.id.adsLayout5)
    RelativeLayout adsLayout5;

    /**
     * Receives the stored daily coin count in refreshCoins; the on-screen label shows the total
     * instead.
     */
    private int dailyCoins = 0;

    /**
     * Holds the most recently started countdown so onFinish and onBackPressed can cancel it; each
     * startAdTimer call replaces it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_task);
        ButterKnife.bind(this);
        if (isNetworkAvailable()) {
            if (getLoginData().getShowAds() == 1)
                MainActivity.interstitialAdManager.showAd(this);
        }
        // A dailyTaskCompleted value of N sets the first N ad flags to true; for example, 3 marks
        // one, two and three. Any value outside 1 to 5, including the default 0, changes nothing,
        // and no branch clears a flag that is already true.
        if (prefs.getInt("dailyTaskCompleted", 0) == 1) {
            prefs.putBoolean("isAdOneShow", true);
        }
        if (prefs.getInt("dailyTaskCompleted", 0) == 2) {
            prefs.putBoolean("isAdOneShow", true);
            prefs.putBoolean("isAdTwoShow", true);
        }
        if (prefs.getInt("dailyTaskCompleted", 0) == 3) {
            prefs.putBoolean("isAdOneShow", true);
            prefs.putBoolean("isAdTwoShow", true);
            prefs.putBoolean("isAdThreeShow", true);
        }
        if (prefs.getInt("dailyTaskCompleted", 0) == 4) {
            prefs.putBoolean("isAdOneShow", true);
            prefs.putBoolean("isAdTwoShow", true);
            prefs.putBoolean("isAdThreeShow", true);
            prefs.putBoolean("isAdFourShow", true);
        }
        if (prefs.getInt("dailyTaskCompleted", 0) == 5) {
            prefs.putBoolean("isAdOneShow", true);
            prefs.putBoolean("isAdTwoShow", true);
            prefs.putBoolean("isAdThreeShow", true);
            prefs.putBoolean("isAdFourShow", true);
            prefs.putBoolean("isAdFiveShow", true);
        }
        // Must run after the flag updates above so that boxes restored from dailyTaskCompleted
        // show their check marks.
        showCompletedBoxes();
        refreshCoins();

    }

    private void refreshCoins() {
        dailyCoins = readIntPref("dailyTaskCoinsKey");
        // The label shows totalcoins, not the daily figure just read into dailyCoins.
        totalCoinsTxt.setText("Coins : " + prefs.getInt("totalcoins", 0));
    }

    private int readIntPref(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Each true flag shows its own check icon; a false flag leaves the icon at whatever visibility
     * the layout gives it.
     */
    private void showCompletedBoxes() {
        if (isAdShown("isAdOneShow")) {
            cbOne.setVisibility(View.VISIBLE);
        }
        if (isAdShown("isAdTwoShow")) {
            cbTwo.setVisibility(View.VISIBLE);
        }
        if (isAdShown("isAdThreeShow")) {
            cbThree.setVisibility(View.VISIBLE);
        }
        if (isAdShown("isAdFourShow")) {
            cbFour.setVisibility(View.VISIBLE);
        }
        if (isAdShown("isAdFiveShow")) {
            cbFive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every ad box passes three gates in turn. Its own flag must be false, otherwise the "already
     * shown" toast appears. All earlier flags must be true, otherwise "show ad in sequence"
     * appears. The ad flag must be 1, otherwise the construction toast appears. Box one has no
     * order gate; box four, for instance, needs one, two and three done first.
     */
    @OnClick({R.id.back, R.id.llAdOne, R.id.llAdTwo, R.id.llAdThree, R.id.llAdFour, R.id.llAdFive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.llAdOne:
                if (!isAdShown("isAdOneShow")) {
                    if (getLoginData().getShowAds() == 1) {
                        loadBanner(adsLayout1);
                        startAdTimer("isAdOneShow", cbOne, adsLayout1, adOneTimer, 1);
                    } else {
                        Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llAdTwo:
                if (!isAdShown("isAdTwoShow")) {
                    if (isAdShown("isAdOneShow")) {
                        if (getLoginData().getShowAds() == 1) {
                            loadBanner(adsLayout2);
                            startAdTimer("isAdTwoShow", cbTwo, adsLayout2, adTwoTimer, 2);
                        } else {
                            Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llAdThree: {
                if (!isAdShown("isAdThreeShow")) {
                    if (isAdShown("isAdOneShow") && isAdShown("isAdTwoShow")) {
                        if (getLoginData().getShowAds() == 1) {
                            loadBanner(adsLayout3);
                            startAdTimer("isAdThreeShow", cbThree, adsLayout3, adThreeTimer, 3);
                        } else {
                            Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.llAdFour: {
                if (!isAdShown("isAdFourShow")) {
                    if (isAdShown("isAdOneShow") && isAdShown("isAdTwoShow") && isAdShown("isAdThreeShow")) {
                        if (getLoginData().getShowAds() == 1) {
                            loadBanner(adsLayout4);
                            startAdTimer("isAdFourShow", cbFour, adsLayout4, adFourTimer, 4);
                        } else {
                            Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.llAdFive: {
                if (!isAdShown("isAdFiveShow")) {
                    if (isAdShown("isAdOneShow") && isAdShown("isAdTwoShow") && isAdShown("isAdThreeShow") && isAdShown("isAdFourShow")) {
                        if (getLoginData().getShowAds() == 1) {
                            loadBanner(adsLayout5);
                            startAdTimer("isAdFiveShow", cbFive, adsLayout5, adFiveTimer, 5);
                        } else {
                            Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "show ad in sequence", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "you are already shown this ad, try tomorrow", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Reveals the box's banner layout and counter, then counts 70 seconds in one-second ticks.
     * Only onFinish grants the reward, so a countdown cancelled by back stores nothing.
     */
    private void startAdTimer(final String key, final ImageView check, final RelativeLayout layout, final TextView timer1, final int taskid) {
        layout.setVisibility(View.VISIBLE);
        timer1.setVisibility(View.VISIBLE);

        // 70 second countdown; the reward is granted when it finishes
        timer = new CountDownTimer(1000 * 70, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows elapsed rather than remaining time. With 55000 ms left, seconds = (70000 -
                // 55000) / 1000 = 15, displayed as 00:15. At 65 seconds elapsed, 65 / 60 = 1 and
                // 65 % 60 = 5 give 01:05. The leading "0" is fixed because the minutes never
                // exceed 1 within 70 seconds.
                long seconds = (1000 * 70 - millisUntilFinished) / 1000;
                timer1.setText("0" + seconds / 60 + ":" + (seconds % 60 < 10 ? "0" + seconds % 60 : seconds % 60));
            }

            public void onFinish() {
                layout.setVisibility(View.GONE);
                timer1.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                // Storing the flag here makes the next box pass its sequence check and makes this
                // box refuse further taps.
                prefs.putBoolean(key, true);
                int coins = readIntPref("dailyTaskCoinsKey");
                // Both counters grow by 100: a total of 250 becomes 350, and the daily count rises
                // by the same amount.
                coins = coins + 100;
                prefs.putInt("dailyTaskCoinsKey", coins);
                int totalCoins = prefs.getInt("totalcoins", 0);
                prefs.putInt("totalcoins", totalCoins + 100);
                // Refers to the field, which is this countdown unless another box's timer was
                // started since.
                timer.cancel();
                // Maps the flag key back to its step number, 1 to 5, for sendTaskUpdate; any other
                // key sends nothing.
                if (key.equalsIgnoreCase("isAdOneShow")) {
                    sendTaskUpdate("task", 1);
                } else if (key.equalsIgnoreCase("isAdTwoShow")) {
                    sendTaskUpdate("task", 2);
                } else if (key.equalsIgnoreCase("isAdThreeShow")) {
                    sendTaskUpdate("task", 3);
                } else if (key.equalsIgnoreCase("isAdFourShow")) {
                    sendTaskUpdate("task", 4);
                } else if (key.equalsIgnoreCase("isAdFiveShow")) {
                    sendTaskUpdate("task", 5);
                }
                // Redraws the total after prefs change, then shows an interstitial if the device
                // is online and the ad flag is 1.
                refreshCoins();
                if (isNetworkAvailable()) {
                    if (getLoginData().getShowAds() == 1)
                        MainActivity.interstitialAdManager.showAd(getActivity());
                }

            }
        };
        timer.start();
    }

    /**
     * Unset keys read as false, so with empty prefs every box counts as not yet shown.
     */
    public boolean isAdShown(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The field is null until the first box starts. Cancelling stops onFinish from awarding
        // coins for a countdown that has not completed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
