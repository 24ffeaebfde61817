/*
 * Shows one scratch card a day whose hidden reward is a random amount from 100 to 500 coins.
 * Revealing the card while the stored daily flag is 1 clears that flag and shows a claim button.
 * Claiming adds the card's number to the day's scratch total and to totalcoins in prefs. onCreate
 * must look up claimButton and quotaText before setupScratchCard, because the reveal listener
 * writes to both. The claimable field links the reveal listener to the claim click, so one reveal
 * can be claimed once.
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

import com.cooltechworks.views.ScratchTextView;
import com.earn.dailymoney.R;

import java.util.Random;

public class ScratchToWinActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;



    /**
     * Assigned in setupScratchCard only when showAds is 1, so it stays null otherwise.
     */
    ScratchTextView scratchView;
    Button claimButton;

    TextView quotaText,coinText;

    int coinsWon =0;
    /**
     * Set only by the reveal listener and cleared by the first claim, so each reveal credits at
     * most once.
     */
    boolean claimable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_to_win);
        ButterKnife.bind(this);
        if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
            MainActivity.interstitialAdManager.showAd(this);
            loadBanner(adsLayout);

        }

        claimButton = findViewById(R.id.txClamCoin);
        quotaText = findViewById(R.id.scratch_quota);
        coinText = findViewById(R.id.scratch_Coin);
        // Kept hidden until onRevealed finds the daily quota still available.
        claimButton.setVisibility(View.GONE);
        setupScratchCard();

        coinText.setText(prefs.getInt("scachCardTOfayWinCoin", 0)+"");
        // The default of 1 gives a fresh install one scratch.
        quotaText.setText(prefs.getInt("scachCardDailyLimitKey", 1)+"");
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(claimable) {
                    claimable = false;
                    claimButton.setVisibility(View.GONE);
                    // The card's text is the number set by randomReward, so parsing it gives the
                    // prize; for example, a card showing 230 with 1000 already stored writes 1230.
                    coinsWon = prefs.getInt("scachCardTOfayWinCoin", 0);
                    prefs.putInt("scachCardTOfayWinCoin", coinsWon+ Integer.parseInt(scratchView.getText().toString()));
                    coinText.setText(prefs.getInt("scachCardTOfayWinCoin", 0)+"");
                    prefs.putInt("totalcoins",prefs.getInt("totalcoins",0)+Integer.parseInt(scratchView.getText().toString()));
                    if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
                        MainActivity.interstitialAdManager.showAd(getActivity());

                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Maximum scratch limit is 1 per day", Toast.LENGTH_SHORT).show();
                }
            }
        });



    }


    public void setupScratchCard(){
        // The card is set up only when the login data's showAds is 1; otherwise a notice is shown
        // and scratchView stays unassigned.
        if(getLoginData().getShowAds() == 1)
         {
            scratchView = findViewById(R.id.scratchTextView);

            scratchView.setText(randomReward()+"");
            scratchView.setRevealListener(new ScratchTextView.IRevealListener() {

                @Override
                public void onRevealed(ScratchTextView scratchTextView) {
                    // The quota is checked when the reveal finishes, so a card revealed with the
                    // flag already 0 shows no claim button and earns nothing.
                    if (prefs.getInt("scachCardDailyLimitKey", 1) == 1) {
                        claimable = true;
                        prefs.putInt("scachCardDailyLimitKey", 0);
                        sendTaskUpdate("scratch_card", 0);
                        quotaText.setText(prefs.getInt("scachCardDailyLimitKey", 1) + "");
                        claimButton.setVisibility(View.VISIBLE);
                    }
                 }

                @Override
                public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float revealPercent) {
                }

            });
        }else{
            Toast.makeText(this, "Please wait few hour, our app is under construction.", Toast.LENGTH_SHORT).show();
        }
    }

    public int randomReward(){
        int  low = 100;
        int high = 500;
        Random r = new Random();
        // nextInt(401) returns 0 to 400, so the result runs from 100 to 500 inclusive.
        return r.nextInt(high-low+1) + low;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
