/*
 * Base activity for the app's screens. On creation it builds the preference store and the Retrofit
 * API, and if a login flag is already stored it asks the server to check the login by device id
 * and connection type. A successful check caches the user JSON, coin total, ad unit ids and
 * per-task counters in preferences, which getLoginData, sendTaskUpdate and loadBanner later read
 * back. Shared helpers show message, progress, no-network and exit dialogs, several of which close
 * the task. loadBanner picks a Google banner or a Facebook native ad from a stored flag, and falls
 * back to BannerAdHelper when either fails.
 */
package com.selrivio.earnmoney.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.earn.dailymoney.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.selrivio.earnmoney.model2.AppDataResponse;
import com.selrivio.earnmoney.model2.AppDataResponse.UserInfo;
import com.selrivio.earnmoney.network.RequestAPI;
import com.selrivio.earnmoney.network.RetrofitClient;
import com.selrivio.earnmoney.util.BannerAdHelper;
import com.selrivio.earnmoney.util.PreferenceHelper;
import com.victor.loading.rotate.RotateLoading;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must run super.onCreate first, because prefs and api stay null until then and every
 * network helper here uses them.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Written by checkLogin and read by most helpers; the string keys used here are shared with
     * subclasses that read the same values.
     */
    PreferenceHelper prefs;
    RequestAPI api;
    /**
     * Holds the native ad most recently requested by loadBanner; its load callback renders only
     * while the loaded ad is still this instance.
     */
    public NativeAd facebookNativeAd;
    /**
     * Root of the inflated native ad layout, replaced on each render.
     */
    public LinearLayout nativeAdView;
    /**
     * Set by showProgressDialog and dismissed by dismissProgressDialog, so only the latest
     * progress dialog is tracked.
     */
    AlertDialog progressDialog;

    /**
     * Non-cancelable dialog whose only button closes this activity and those below it in the task
     * that share its affinity; used when the server returns a false status.
     */
    public static void showExitDialog(final Activity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    activity.finishAffinity();
                }
            })
            .create();

        dialog.show();
        // Dialog buttons exist only after show(), so the colours are applied afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Same layout as showExitDialog, but OK only dismisses and the activity stays open.
     */
    public static void showMessageDialog(Activity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            })
            .create();

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Shown by checkLogin when the network type the server requires differs from the current one.
     */
    public void showConnectionDialog(Activity activity, String title, final String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    // Re-reads the stored user data and the current network on each tap. For
                    // example, a stored value of "3" with Wi-Fi now active gives "3" and closes
                    // the task, while on mobile data ("2") only the message is shown as a toast.
                    if (getLoginData().getUseNw().equalsIgnoreCase(getConnectionType())) {
                        dialog.dismiss();
                        finishAffinity();
                    } else {
                        Toast.makeText(BaseActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }


                }
            })
            .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity returns this, so the preferences are bound to this activity as context.
        prefs = new PreferenceHelper(getActivity());
        api = RetrofitClient.getRetrofit().create(RequestAPI.class);

        // Only a previously successful login sets this flag, so a first launch skips the server
        // check.
        if (prefs.getBoolean("isLogin", false)) {
            checkLogin();
        }

    }


    /**
     * Reports a completed task id with its coin amount for the stored user. A false status from
     * the server ends the task through showExitDialog, while an HTTP error or a network failure is
     * ignored.
     */
    public void sendTaskUpdate(String id, int coins) {

        if (isNetworkAvailable()) {

            api.updateTask(getLoginData().getUserId(), id, coins).enqueue(new Callback<AppDataResponse>() {
                @Override
                public void onResponse(Call<AppDataResponse> call, Response<AppDataResponse> response) {

                    if (response.isSuccessful()) {
                        if (response.isSuccessful()) {


                            if (!response.body().getStatus()) {

                                showExitDialog(getActivity(), getString(R.string.app_name), response.body().getMessage());

                            }

                        }
                    }

                }

                @Override
                public void onFailure(Call<AppDataResponse> call, Throwable t) {

                }
            });


        } else {
            // Without a network nothing is sent, and the no-internet dialog closes the task.
            showNoInternetDialog();
        }
    }

    /**
     * Inflated with the application context and shown on a transparent window, so only the
     * spinning RotateLoading is visible. The user cannot cancel it, so dismissProgressDialog has
     * to be called.
     */
    public void showProgressDialog() {

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.progress_dialog, null);
        progressDialog = new AlertDialog.Builder(getActivity())
            .setView(view)
            .create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setCancelable(false);
        RotateLoading rotateLoading = view.findViewById(R.id.rotateloading);
        rotateLoading.start();

        progressDialog.show();
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }

    /**
     * Must follow showProgressDialog, since the field is set only there; repeated shows leave
     * earlier dialogs without a reference.
     */
    public void dismissProgressDialog() {

        progressDialog.dismiss();
    }

    /**
     * Non-cancelable, and its OK button closes the task, so each caller that finds no network ends
     * the app's screens.
     */
    public void showNoInternetDialog() {

        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_no_internet))
            .setMessage(getString(R.string.msg_no_internet))
            .setCancelable(false)
            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();

                    finishAffinity();


                }
            })
            .create().show();
    }

    /**
     * Only Wi-Fi maps to "3"; every other active network type, or none, maps to "2". The server's
     * network value is compared against these strings.
     */
    public String getConnectionType() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // No active network yields -1, which takes the non-Wi-Fi branch.
        int connectionType = activeNetwork == null ? -1 : activeNetwork.getType();
        Boolean isConnected = false;

        if (connectionType == ConnectivityManager.TYPE_WIFI) {
            isConnected = true;
        } else {
            isConnected = false;
        }
        String type = "2";
        if (isConnected) {
            type = "3";
        }

        return type;

    }

    /**
     * Runs on creation when the login flag is set. It refreshes the cached user, ad and task data
     * from the server, then blocks inactive accounts or mismatched networks with a dialog.
     */
    private void checkLogin() {

        if (isNetworkAvailable()) {
            {

                // The server receives the Android id and "2" or "3" from getConnectionType.
                api.userCheckLogin(getAndroidId(), getConnectionType()).enqueue(new Callback<AppDataResponse>() {
                    @Override
                    public void onResponse(Call<AppDataResponse> call, final Response<AppDataResponse> response) {

                        if (response.isSuccessful()) {
                            if (response.isSuccessful()) {


                                if (response.body().getStatus()) {

                                    Gson gson = new Gson();
                                    // The user data is stored as raw JSON so that getLoginData can
                                    // rebuild a UserInfo later.
                                    String data = gson.toJson(response.body().getData());
                                    prefs.putString("loginresponse", data);
                                    // The coin string must be numeric; Integer.parseInt throws
                                    // otherwise, and that happens before the ad and task values
                                    // below are saved.
                                    prefs.putInt("totalcoins", Integer.parseInt(response.body().getData().getCoin()));     //user total coin

                                    prefs.putString("START_APP", response.body().getAdsDetails().getStartApp());
                                    prefs.putString("FACEBOOK_FULLSCREEN_ID", response.body().getAdsDetails().getFbFullScreen());
                                    prefs.putString("FACEBOOK_NATIVE_ID", response.body().getAdsDetails().getFbNative());

                                    prefs.putString("googleBanner", response.body().getAdsDetails().getGoogleBanner());
                                    prefs.putString("googleFullScreen", response.body().getAdsDetails().getGoogleFullScreen());
                                    // isGoogleShow chooses between the Google banner and the
                                    // Facebook native ad in loadBanner.
                                    prefs.putBoolean("isGoogleShow", response.body().getAdsDetails().getCheckAddType());
                                    prefs.putInt("priority", response.body().getAdsDetails().getPriority());

                                    // These counters overwrite the local values with the server's
                                    // task details on every successful check.
                                    prefs.putInt("SpintoWinDailyLimit", response.body().getData().getTaskDetails().getSpin());
                                    prefs.putInt("dailyTaskCompleted", response.body().getData().getTaskDetails().getTask());
                                    prefs.putInt("watchVideoCompleted", response.body().getData().getTaskDetails().getWatchVideo());
                                    prefs.putInt("watchAdsCompleted", response.body().getData().getTaskDetails().getWatchAds());
                                    prefs.putInt("scachCardDailyLimitKey", response.body().getData().getTaskDetails().getScratchCard());
                                    // Set before the active check, so an inactive account still
                                    // counts as logged in on the next start.
                                    prefs.putBoolean("isLogin", true);

                                    // An inactive account gets a dialog whose OK opens an email
                                    // chooser addressed to the server's support address; the
                                    // activity itself stays open.
                                    if (response.body().getData().getIsActive().equalsIgnoreCase("0")) {

                                        new AlertDialog.Builder(BaseActivity.this)
                                            .setMessage("Something went wrong Please Contact to Admin")
                                            .setCancelable(false)
                                            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{response.body().getData().getSupportEmail()});
                                                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                                                    intent.putExtra(Intent.EXTRA_TEXT, "");
                                                    intent.setType("message/rfc822");

                                                    Intent chooser = Intent.createChooser(intent, "Send Email");
                                                    startActivity(chooser);


                                                }
                                            })
                                            .create().show();


                                    } else if (!response.body().getData().getUseNw().equalsIgnoreCase(getConnectionType()) && !response.body().getData().getUseNw().equalsIgnoreCase("1")) {

                                        // Reached only when the server's network value differs
                                        // from the current type and is not "1". For example,
                                        // server "3" on mobile data gives "2" and this dialog,
                                        // while "1" accepts any connection.
                                        showConnectionDialog(getActivity(), "Network Error", "Change Internet Connection");
                                    }


                                } else {


                                    // A false status shows the server message and closes the task.
                                    showExitDialog(getActivity(), getString(R.string.app_name), response.body().getMessage());

                                }

                            }
                        }

                    }

                    // Transport failures are ignored, so the cached data from the last successful
                    // check stays in use.
                    @Override
                    public void onFailure(Call<AppDataResponse> call, Throwable t) {

                    }
                });


            }
        } else {
            showNoInternetDialog();
        }


    }

    /**
     * A network that is still connecting counts as available, so a request may start before the
     * link is usable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Builds text of the form "Current Date : yyyy / MM / dd " with a trailing space, and also
     * saves it under "date".
     */
    public String getCurrentDateText() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy / MM / dd ");
        String currentTime = simpleDateFormat.format(cal.getTime());
        String date = "Current Date : " + currentTime;
        prefs.putString("date", date);

        return date;
    }

    /**
     * Formats now as yyyy-MM-dd and parses it back, which drops the time. A call at 14:30 returns
     * today at 00:00 local time.
     */
    public Date getTodayDate() {

        Calendar cal = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = dateFormat.format(cal.getTime());
        Date date = null;
        try {
            date = dateFormat.parse(currentTime);

            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Rebuilds the user from the JSON saved by checkLogin; sendTaskUpdate and showConnectionDialog
     * depend on that save having happened.
     */
    public UserInfo getLoginData() {

        return new Gson().fromJson(prefs.getString("loginresponse"), UserInfo.class);
    }

    /**
     * Lets anonymous callbacks and subclasses refer to this activity as an Activity.
     */
    public Activity getActivity() {

        return this;
    }


    /**
     * Fills the given container with one ad. The choice between Google and Facebook comes from the
     * flag stored at login, and either failure path hands the container to BannerAdHelper.
     */
    public void loadBanner(final RelativeLayout linearLayout) {
        if (prefs.getBoolean("isGoogleShow", false)) {
            linearLayout.setGravity(Gravity.CENTER);
            final AdView adView = new AdView(this);
            AdRequest adRequest = new AdRequest.Builder()
                .build();
            // The ad unit id comes from the last successful login check.
            adView.setAdUnitId(prefs.getString("googleBanner"));
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // Any Google load failure passes the same container to BannerAdHelper.
                    BannerAdHelper.addBanner(BaseActivity.this, linearLayout,1);

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {
                    // The view is attached only after a successful load, so a failed request
                    // leaves the container empty until the fallback fills it.
                    linearLayout.addView(adView);
                    Log.e("BaseActivity", "onAdLoaded: ");
                }
            });

            } else {
                facebookNativeAd = new NativeAd(this, prefs.getString("FACEBOOK_NATIVE_ID"));
                // Registers the given device id with the Facebook SDK's test settings before the
                // load starts.
                com.facebook.ads.AdSettings.addTestDevice("1992b9d4-62f9-4cf7-9648-418d7fb3f189");
                facebookNativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

                        Log.e("BaseActivity", "Facebook Native onError: ");
                        BannerAdHelper.addBanner(BaseActivity.this, linearLayout,1);
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                        Log.e("BaseActivity", "Facebook Native onAdLoaded: ");
                        // Ignores a load result for any ad other than the current one, for example
                        // when a later loadBanner call has replaced facebookNativeAd.
                        if (facebookNativeAd == null || facebookNativeAd != ad) {

                        } else {

                            renderNativeAd(facebookNativeAd, linearLayout);
                        }
                    }
                });
                facebookNativeAd.loadAd();
            }

        }

        /**
         * Inflates the native ad layout into the container, fills it from the ad's metadata and
         * registers it, so the SDK can track impressions and clicks.
         */
        private void renderNativeAd(NativeAd nativeAd, RelativeLayout addLayout) {
            // Clears any earlier view binding of this ad before it is bound to the new layout.
            nativeAd.unregisterView();

            LayoutInflater inflater = LayoutInflater.from(this);
            // Add the native ads module
            nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebooknativead, addLayout, false);
            addLayout.addView(nativeAdView);

            // Searched across the whole activity rather than inside nativeAdView, so it is found
            // only once the inflated layout is part of the activity's view hierarchy.
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            com.facebook.ads.AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // An ad without a call to action keeps the button's space but hides the button.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // You can use the following to specify the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Binds the media and icon views to the ad; only the title and the call-to-action
            // button respond to clicks.
            nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
        }


    }
