/*
 * Home screen that opens each earning, history and account screen, keeps the coin label in step
 * with the stored balance, and resets per-day progress when the date changes. When ads are
 * enabled, onCreate initialises the StartApp SDK and the shared interstitial manager. It then
 * registers a preference listener and compares the stored lastDate with today. While the listener
 * is registered, any change to totalcoins in prefs redraws the label and posts the new total to
 * the server. Logout clears all prefs and returns to login with the task cleared.
 */
package com.selrivio.earnmoney.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.model2.SimpleResponse;
import com.selrivio.earnmoney.network.InterstitialAdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity  {

	@BindView(R.id.spin)
	CardView spin;
	@BindView(R.id.take_survey)
	CardView takeSurvey;
	@BindView(R.id.ads)
	CardView ads;
	@BindView(R.id.daily_task)
	CardView dailyTask;
	@BindView(R.id.total_coins)
	TextView totalCoins;
	@BindView(R.id.refer)
	CardView refer;
	@BindView(R.id.redeem)
	CardView redeem;
	@BindView(R.id.watch_video)
	CardView watchVideo;
	@BindView(R.id.history_card)
	CardView historyCard;
	@BindView(R.id.logout)
	TextView logout;
	@BindView(R.id.daily_check_in)
	CardView dailyCheckIn;
	@BindView(R.id.scratch_card)
	CardView scratchCard;
	/**
	 * Static so other screens, such as HistoryActivity, can show the interstitial loaded here. It
	 * is assigned only when this activity is created while the device is online.
	 */
	public static InterstitialAdManager interstitialAdManager;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		if (getLoginData().getShowAds() == 1) {
			// The SDK is initialised with the key stored under "START_APP", and only when the
			// login data enables ads.
			StartAppSDK.init(this, prefs.getString("START_APP"), true);
		}
		ButterKnife.bind(this);

		if (isNetworkAvailable()) {

			// The manager is created whenever the device is online, but it loads an interstitial
			// only when ads are enabled.
			interstitialAdManager = new InterstitialAdManager(this);
			if (getLoginData().getShowAds() == 1)
				interstitialAdManager.loadInterstitial();
		}

		// preferenceListener is set by a field initialiser, so it already exists when onCreate
		// registers it.
		prefs.registerListener(preferenceListener);
		totalCoins.setText("Coins : " + prefs.getInt("totalcoins", 0));
		// A different date string means the first launch on a new day. The new date is written
		// first, then every daily key is removed so each task starts fresh. For example, a date
		// stored yesterday triggers one reset, and later launches today skip it.
		if (!prefs.getString("lastDate").equalsIgnoreCase(getCurrentDateText())) {
			prefs.putString("lastDate", getCurrentDateText());
			resetDailyProgress();
		}
	}

	/**
	 * Removes the per-task keys grouped below, including the spin and scratch-card limits that
	 * login seeded from the server.
	 */
	private void resetDailyProgress() {

		//Spin to win
		prefs.remove("todaySpintoWinCoinsKey");
		prefs.remove("SpintoWinDailyLimit");

		// Daily Task
		prefs.remove("isAdOneShow");
		prefs.remove("isAdTwoShow");
		prefs.remove("isAdThreeShow");
		prefs.remove("isAdFourShow");
		prefs.remove("isAdFiveShow");
		prefs.remove("dailyTaskCoinsKey");

		// Watch Video
		prefs.remove("watchVideoAdCoinsKey");

		// Watch Ads
		prefs.remove("watchAdsCoinsKey");
		prefs.remove("isAdsFiveShow");
		prefs.remove("isAdsTenShow");
		prefs.remove("isAdsFifteenShow");
		prefs.remove("isAdsTwentyShow");
		prefs.remove("isAdsTwentyFiveShow");

		//Scratch card
		prefs.remove("scachCardDailyLimitKey");
		prefs.remove("scachCardTOfayWinCoin");
		prefs.remove("SurveyComplete");

	}



	@Override public void onBackPressed() {
		// StartApp's back-press hook runs before the activity handles back.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();

	}

	@OnClick({ R.id.spin, R.id.take_survey, R.id.ads, R.id.daily_task, R.id.refer, R.id.redeem, R.id.watch_video,
			R.id.history_card, R.id.logout, R.id.daily_check_in, R.id.scratch_card })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.spin:
				startActivity(new Intent(this, SpinToWinActivity.class));
				break;
			case R.id.take_survey:
				startActivity(new Intent(this, SurveyQusActivity.class));
				break;
			case R.id.ads:
				startActivity(new Intent(this, WatchAdsActivity.class));
				break;
			case R.id.daily_task:
				startActivity(new Intent(this, DailyTaskActivity.class));
				break;
			case R.id.refer:
				startActivity(new Intent(this, ReferFriendActivity.class));
				break;
			case R.id.redeem:
				startActivity(new Intent(this, RedeemActivity.class));
				break;
			case R.id.watch_video:
				startActivity(new Intent(this, WatchVideoActivity.class));
				break;
			case R.id.history_card:
				startActivity(new Intent(this, HistoryActivity.class));
				break;
			case R.id.logout:
				AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Are you sure you want to logout?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
								// clear wipes the stored session, then isLogin is written back as
								// false explicitly.
								prefs.clear();
								prefs.putBoolean("isLogin", false);
								Intent intent = new Intent(getActivity(), LoginActivity.class);
								startActivity(intent);
								finishAffinity();
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
							}
						})
						.create();
				dialog.show();
				// Button colours are set after show because AlertDialog creates its buttons only
				// when shown; before that getButton returns null.
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
						.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				dialog.getButton(DialogInterface.BUTTON_POSITIVE)
						.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				break;
			case R.id.daily_check_in:
				startActivity(new Intent(this, DailyCheckInActivity.class));
				break;
			case R.id.scratch_card:
				startActivity(new Intent(this, ScratchToWinActivity.class));
				break;
		}
	}

	/**
	 * Keeps the coin label and the server in step with the "totalcoins" pref; changes to any other
	 * key are ignored.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
			new SharedPreferences.OnSharedPreferenceChangeListener() {
				@Override
				public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
					if ("totalcoins".equals(key)) {
						totalCoins.setText("Coins : " + prefs.getInt("totalcoins", 0));
						// Sends the device's Android id, the user id and the new total as a
						// string. The reply is not acted on, and failures are ignored without
						// notice.
						api.userAddDailyCoin(getAndroidId(), getLoginData().getUserId(),
								"" + prefs.getInt("totalcoins", 0)).enqueue(new Callback<SimpleResponse>() {
							@Override public void onResponse(Call<SimpleResponse> call,
									Response<SimpleResponse> response) {
								if (response.isSuccessful()) {
									response.body().getStatus();
								}
							}

							@Override public void onFailure(Call<SimpleResponse> call, Throwable t) {

							}
						});
					}
				}
			};
}
