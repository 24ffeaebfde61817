/*
 * Starts the app. With no stored isLogin flag it opens LoginActivity after one second. Otherwise
 * it calls userCheckLogin with the device's ANDROID_ID and a network code and acts on the reply. A
 * successful reply is stored in PreferenceHelper (login data as JSON, coin total, ad ids and
 * settings); the screen then shows a contact-support dialog, shows a network-mismatch exit dialog
 * or opens MainActivity. Each failure path closes the progress dialog and ends on an exit dialog,
 * or on the no-internet dialog, which closes the task.
 */
package com.selrivio.earnmoney.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.earn.dailymoney.R;
import com.google.gson.Gson;
import com.selrivio.earnmoney.model2.AppDataResponse;
import com.selrivio.earnmoney.network.RequestAPI;
import com.selrivio.earnmoney.network.RetrofitClient;
import com.selrivio.earnmoney.util.PreferenceHelper;
import com.victor.loading.rotate.RotateLoading;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by showProgressDialog and null until then, so dismissProgressDialog must only be called
     * after it.
     */
    AlertDialog progressDialog;
    PreferenceHelper preferences;
    RequestAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        preferences = new PreferenceHelper(getApplicationContext());
        api = RetrofitClient.getRetrofit().create(RequestAPI.class);

        // Defaults to false, so a fresh install goes to login.
        if (preferences.getBoolean("isLogin", false)) {
            checkLogin();

        } else {
            openLoginDelayed();
        }
    }

    private void openLoginDelayed() {
        // finish removes the splash from the back stack, so pressing back on the login screen does
        // not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getNetworkType() {
        int networkType = 0;
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the value stays 0, which is not TYPE_WIFI, so the non-Wi-Fi code
        // is reported.
        networkType = networkInfo == null ? 0 : networkInfo.getType();
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            networkType = 1;
        }
        // Returns "3" on Wi-Fi and "2" otherwise, including with no network; this code is sent to
        // the server and later compared with its useNw value.
        return (networkType == 1) ? "3" : "2";
    }

    private void checkLogin() {
        if (isNetworkAvailable()) {
            showProgressDialog();
            api.userCheckLogin(getAndroidId(), getNetworkType()).enqueue(new Callback<AppDataResponse>() {
                @Override
                public void onResponse(Call<AppDataResponse> call, final Response<AppDataResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.isSuccessful()) {
                            // A reply can be HTTP-successful yet carry status false; its message
                            // is then shown in an exit dialog.
                            if (response.body().getStatus()) {
                                // Stored so other screens can rebuild the login data without a new
                                // request. totalcoins is replaced by the server's coin value,
                                // which must be numeric text or parseInt throws
                                // NumberFormatException.
                                String data = new Gson().toJson(response.body().getData());
                                preferences.putString("loginresponse", data);
                                preferences.putInt("totalcoins", Integer.parseInt(response.body().getData().getCoin()));
                                preferences.putBoolean("isLogin", true);

                                preferences.putString("googleBanner", response.body().getAdsDetails().getGoogleBanner());
                                preferences.putString("googleFullScreen", response.body().getAdsDetails().getGoogleFullScreen());
                                preferences.putBoolean("isGoogleShow", response.body().getAdsDetails().getCheckAddType());
                                preferences.putInt("priority", response.body().getAdsDetails().getPriority());

                                // Dismissed before the three outcomes, so no branch leaves the
                                // spinner up.
                                dismissProgressDialog();
                                // An isActive value of "0" blocks entry and offers to email the
                                // support address from the same reply; the dialog cannot be
                                // cancelled, so its OK button is the only way on.
                                if (response.body().getData().getIsActive().equalsIgnoreCase("0")) {
                                    // Show Dialog Box
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                    builder.setMessage("Something went wrong Please Contact to Admin");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                            emailIntent.setData(Uri.parse("mailto:"));
                                            // response is final so this later click can still read
                                            // the support address.
                                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{response.body().getData().getSupportEmail()});
                                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                            emailIntent.setType("message/rfc822");
                                            Intent intent = Intent.createChooser(emailIntent, "Send Email");
                                            startActivity(intent);
                                        }
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else if (!response.body().getData().getUseNw().equalsIgnoreCase(getNetworkType()) && !response.body().getData().getUseNw().equalsIgnoreCase("1")) {
                                    BaseActivity.showExitDialog(SplashActivity.this, "Network Error", "Change Internet Connection");
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // finishAffinity closes the splash and anything under it, so
                                    // back from MainActivity leaves the app.
                                    finishAffinity();
                                }

                            } else {
                                dismissProgressDialog();
                                BaseActivity.showExitDialog(SplashActivity.this, getString(R.string.app_name), response.body().getMessage());
                            }
                        }
                    } else {
                        dismissProgressDialog();
                        BaseActivity.showExitDialog(SplashActivity.this, getString(R.string.app_name), response.message());
                    }
                }

                @Override
                public void onFailure(Call<AppDataResponse> call, Throwable t) {
                    Log.e("SplashActivity", "onFailure: ");
                    dismissProgressDialog();
                    // A network or parsing failure shows the throwable's message in an exit
                    // dialog.
                    BaseActivity.showExitDialog(SplashActivity.this, getString(R.string.app_name), t.getMessage());
                }
            });
        } else {
            // Without a connection no request is made, and the no-internet dialog is the only way
            // on.
            showNoInternetDialog();
        }
    }

    public void showProgressDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.progress_dialog, null);
        progressDialog = new AlertDialog.Builder(this).setView(view).create();
        // A transparent window background lets only the inflated progress layout show.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setCancelable(false);
        RotateLoading rotateLoading = view.findViewById(R.id.rotateloading);


        rotateLoading.start();
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection that is still being set up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_no_internet));
        builder.setMessage(getString(R.string.msg_no_internet));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finishAffinity closes every activity in this task, which ends the app.
                finishAffinity();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
