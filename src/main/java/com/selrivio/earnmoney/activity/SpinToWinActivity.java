/*
 * Runs a prize wheel with ten coin segments worth 5 to 150. A tap on play uses one of the stored
 * daily spins, picks a random segment and asks LuckyWheelView to rotate there. The wheel's
 * selection callback then adds that segment's value to the day's spin total and to totalcoins. The
 * spinning flag covers the gap between the tap and the callback, so a second spin is refused until
 * the first lands. Spins left and the day's coins are read from prefs (SpintoWinDailyLimit,
 * todaySpintoWinCoinsKey) at each step rather than cached.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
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
import com.selrivio.earnmoney.model.RewardRecord;
import com.selrivio.earnmoney.view.LuckyWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinToWinActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;

    @BindView(R.id.get_extra_spin)
    ImageView getExtraSpin;
    @BindView(R.id.spin_quota)
    TextView spinQuota;
    @BindView(R.id.coin_txt)
    TextView coinTxt;
    @BindView(R.id.luckyWheel)
    LuckyWheelView luckyWheel;
    @BindView(R.id.play)
    Button play;


    int spinCount =0;
    /**
     * Mirrors the stored day total; the callback reloads it from prefs before adding, so prefs
     * holds the real value.
     */
    int coinsToday = 0;
    /**
     * Order matters: the callback maps the wheel's index back to a label by position in this list.
     */
    List<RewardRecord> prizes = new ArrayList<>();
    /**
     * True from an accepted play tap until onLuckyRoundItemSelected runs.
     */
    private boolean spinning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_to_win);
        ButterKnife.bind(this);
        if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
            MainActivity.interstitialAdManager.showAd(this);
            loadBanner(adsLayout);

       }
        coinsToday = prefs.getInt("todaySpintoWinCoinsKey", 0);
        // The default of 5 gives a fresh install five spins.
        spinQuota.setText(String.valueOf(prefs.getInt("SpintoWinDailyLimit",5)));

        coinTxt.setText(String.valueOf(coinsToday));

        RewardRecord rr = new RewardRecord();
        rr.label = "5";
        rr.icon = R.drawable.ic_coin;
        rr.color = 0xFFFFF3E0;
        prizes.add(rr);

        RewardRecord rr8 = new RewardRecord();
        rr8.label = "10";
        rr8.icon = R.drawable.ic_coin;
        rr8.color = 0xFFFFE0B2;
        prizes.add(rr8);

        RewardRecord rr2 = new RewardRecord();
        rr2.label = "15";
        rr2.icon = R.drawable.ic_coin;
        rr2.color = 0xFFFFCC80;
        prizes.add(rr2);

        RewardRecord rr3 = new RewardRecord();
        rr3.label = "20";
        rr3.icon =  R.drawable.ic_coin;
        rr3.color = 0xFFFFF3E0;
        prizes.add(rr3);

        RewardRecord rr5 = new RewardRecord();
        rr5.label = "25";
        rr5.icon =  R.drawable.ic_coin;
        rr5.color = 0xFFFFE0B2;
        prizes.add(rr5);

        RewardRecord rr4 = new RewardRecord();
        rr4.label = "30";
        rr4.icon =  R.drawable.ic_coin;
        rr4.color = 0xFFFFCC80;
        prizes.add(rr4);

        RewardRecord rr6 = new RewardRecord();
        rr6.label = "50";
        rr6.icon =  R.drawable.ic_coin;
        rr6.color = 0xFFFFF3E0;
        prizes.add(rr6);

        RewardRecord rr10 = new RewardRecord();
        rr10.label = "75";
        rr10.icon =  R.drawable.ic_coin;
        rr10.color = 0xFFFFE0B2;
        prizes.add(rr10);

        RewardRecord rr11 = new RewardRecord();
        rr11.label = "100";
        rr11.icon =  R.drawable.ic_coin;
        rr11.color = 0xFFFFCC80;
        prizes.add(rr11);

        RewardRecord rr13 = new RewardRecord();
        rr13.label = "150";
        rr13.icon =  R.drawable.ic_coin;
        rr13.color = 0xFFFFE0B2;
        prizes.add(rr13);

        // The list must be full before setData. The round count, 7 to 10, is drawn once for the
        // whole screen.
        luckyWheel.setData(prizes);
        luckyWheel.setRound(randomSpinRounds());
        luckyWheel.setLuckyRoundItemSelectedListener(new RoundSelectedListener());
    }

    @OnClick({R.id.back,R.id.get_extra_spin,R.id.play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.play:
                if (getLoginData().getShowAds() == 1) {
                    if (!spinning) {
                        // A spin is allowed only if at least one spin remains and the day total is
                        // at most 1000; for example, 2 spins left with 980 coins today is allowed
                        // and leaves 1.
                        if (prefs.getInt("SpintoWinDailyLimit", 5) > 0) {
                            if (prefs.getInt("todaySpintoWinCoinsKey", 0) <= 1000) {
                                spinning = true;
                                // The server is sent the count that will remain after this spin,
                                // the same value written on the next line.
                                sendTaskUpdate("spin", prefs.getInt("SpintoWinDailyLimit",5)-1);
                                prefs.putInt("SpintoWinDailyLimit",prefs.getInt("SpintoWinDailyLimit",5)-1);
                                // The spin is charged before the rotation starts.
                                luckyWheel.rotateTo(randomPrizeIndex());
                                spinQuota.setText( String.valueOf(prefs.getInt("SpintoWinDailyLimit",5)));
                            } else {
                                Toast.makeText(this, "Maximum coin limit is 1000 per day", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(this, "Maximum spin limit is 5 per day", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Wait untill Spin is stop", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private int randomPrizeIndex(){
        // With ten prizes, nextInt(10)+1 gives 1 to 10, a 1-based index; the callback subtracts 1
        // to reach the list entry.
        return new Random().nextInt(prizes.size()) + 1;
    }

    private int randomSpinRounds(){
        // nextInt(4) gives 0 to 3, so the wheel turns 7 to 10 rounds.
        return new Random().nextInt(11 - 7) + 7;
    }

    /**
     * An inner class, so it can reset spinning and read prizes and prefs of the enclosing
     * activity.
     */
    class RoundSelectedListener implements LuckyWheelView.LuckyRoundItemSelectedListener{

        @Override
        public void onLuckyRoundItemSelected(int index) {
            // Cleared before crediting, so a new spin can start as soon as this one lands.
            spinning = false;
            if (getLoginData().getShowAds() == 1) {
                MainActivity.interstitialAdManager.showAd(SpinToWinActivity.this);
            }
            coinsToday = prefs.getInt("todaySpintoWinCoinsKey", 0);
            int prize;
            // Indices are treated as 1-based, and 0 falls back to the first prize, so both 0 and 1
            // pay 5 coins.
            if(index>0){
                 prize = Integer.parseInt(prizes.get(index-1).label);
            }else{
                 prize = Integer.parseInt(prizes.get(0).label);
            }
            // For example, index 7 picks label 50; with 120 already stored today this writes 170.
            prefs.putInt("todaySpintoWinCoinsKey",coinsToday+prize);
            coinTxt.setText(prefs.getInt("todaySpintoWinCoinsKey", 0)+"");

            prefs.putInt("totalcoins",prefs.getInt("totalcoins",0)+prize);
            if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
                MainActivity.interstitialAdManager.showAd(getActivity());
            }
        }
    }


}
