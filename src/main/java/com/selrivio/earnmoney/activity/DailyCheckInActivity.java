/*
 * Shows a check-in screen whose empty-state panel appears after a fixed three-second wait.
 * onCreate binds the views and, when the device is online and the login data's ad flag is 1, shows
 * an interstitial and loads a banner into adsLayout. It then calls revealEmptyView, which either
 * runs the delayed reveal or shows the no-internet dialog. Clicks on the back icon go to
 * onViewClicked.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;

public class DailyCheckInActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        ButterKnife.bind(this);
        if (isNetworkAvailable()) {
            if (getLoginData().getShowAds() == 1) {
                MainActivity.interstitialAdManager.showAd(this);
                loadBanner(adsLayout);
            }
        }
        revealEmptyView();

    }

    private void revealEmptyView() {
        if (isNetworkAvailable()) {
            showProgressDialog();
            // Reveal the empty view after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The no-argument Handler posts to the looper of the thread that created it,
                    // which is the UI thread here because onCreate calls this method, so changing
                    // llEmpty's visibility from this runnable is allowed.
                    llEmpty.setVisibility(View.VISIBLE);
                    dismissProgressDialog();
                }
            }, 3000);
        } else {
            showNoInternetDialog();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
