/*
 * Signs a user in with mobile number and password and, on success, caches the returned account,
 * task and ad settings in prefs before opening the main screen. Tapping login reads both fields,
 * checks the network, validates the input, then sends the number, the device's Android id and the
 * password. The callback then takes one of three paths: an inactive-account dialog, a network-type
 * mismatch dialog, or navigation to MainActivity. The new-account button opens registration.
 */
package com.selrivio.earnmoney.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;
import com.google.gson.Gson;
import com.selrivio.earnmoney.model2.AppDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

	/**
	 * Filled from the inputs on every login tap. checkLogin reads these fields, so it must be
	 * called after they are assigned.
	 */
	private String mobileNumber;
	private String password;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
	}

	@BindView(R.id.etMobileNumber) EditText etMobileNumber;
	@BindView(R.id.etPassword) EditText etPassword;
	@BindView(R.id.btnLogin) Button btnLogin;
	@BindView(R.id.btnNewAccount) Button btnNewAccount;

	/**
	 * Shows a toast and returns false for the first empty field, checking the number before the
	 * password. A number of only spaces counts as empty because it was trimmed; a password of only
	 * spaces does not.
	 */
	private boolean checkLogin() {
		if (mobileNumber.isEmpty()) {
			Toast.makeText(this, "Enter Mobile number", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (password.isEmpty()) {
			Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@OnClick({ R.id.btnLogin, R.id.btnNewAccount })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnLogin:
				mobileNumber = etMobileNumber.getText().toString().trim();
				// The password is taken as typed, without trimming, so any leading or trailing
				// spaces are sent to the server.
				password = etPassword.getText().toString();
				if (isNetworkAvailable()) {
					if (checkLogin()) {
						showProgressDialog();
						api.userLogin(mobileNumber, getAndroidId(), password)
								.enqueue(new Callback<AppDataResponse>() {
									@Override
									public void onResponse(Call<AppDataResponse> call,
											Response<AppDataResponse> response) {
										dismissProgressDialog();
										if (response.isSuccessful()) {
											if (response.body().getStatus()) {
												// The data object is serialized with Gson and stored
												// as one string. Separate values such as totalcoins,
												// which MainActivity reads to show the balance, are
												// stored alongside it.
												String responseString = new Gson().toJson(response.body().getData());
												prefs.putString("loginresponse", responseString);
												// The server sends the coin balance as a string, so
												// it is parsed to an int before being stored.
												prefs.putInt("totalcoins", Integer.parseInt(response.body().getData().getCoin()));
												prefs.putBoolean("isLogin", true);
												prefs.putString("googleBanner", response.body().getAdsDetails().getGoogleBanner());
												prefs.putString("googleFullScreen", response.body().getAdsDetails().getGoogleFullScreen());
												prefs.putBoolean("isGoogleShow", response.body().getAdsDetails().getCheckAddType());
												prefs.putInt("priority", response.body().getAdsDetails().getPriority());
												// The per-day counters from taskDetails seed prefs.
												// When the date changes, MainActivity's daily reset
												// removes the spin and scratch-card limits among
												// others.
												prefs.putInt("SpintoWinDailyLimit", response.body().getData().getTaskDetails().getSpin());
												prefs.putInt("dailyTaskCompleted", response.body().getData().getTaskDetails().getTask());
												prefs.putInt("watchVideoCompleted", response.body().getData().getTaskDetails().getWatchVideo());
												prefs.putInt("watchAdsCompleted", response.body().getData().getTaskDetails().getWatchAds());
												prefs.putInt("scachCardDailyLimitKey",
														response.body().getData().getTaskDetails().getScratchCard());
												prefs.putBoolean("isLogin", true);

												// An isActive value of "0" blocks entry. The
												// dialog's only button closes it and opens a chooser
												// to email the support address from the response,
												// and the user stays on this screen.
												if (response.body().getData().getIsActive().equalsIgnoreCase("0")) {
													new AlertDialog.Builder(LoginActivity.this).setMessage(
															"Something went wrong Please Contact to Admin")
															.setCancelable(false)
															.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
																@Override
																public void onClick(DialogInterface dialog, int which) {
																	dialog.dismiss();
																	Intent email =
																			new Intent(Intent.ACTION_SEND);
																	email.setData(Uri.parse("mailto:"));
																	email.putExtra(Intent.EXTRA_EMAIL,
																			new String[] {
																					response.body().getData().getSupportEmail() });
																	email.putExtra(Intent.EXTRA_SUBJECT, "");
																	email.putExtra(Intent.EXTRA_TEXT, "");
																	email.setType("message/rfc822");
																	Intent chooser = Intent.createChooser(email,
																			"Send Email");
																	startActivity(chooser);
																}
															})
															.create()
															.show();
												} else {
													// Entry is allowed when the server's useNw value
													// matches the current connection type (ignoring
													// case) or equals "1". For example, useNw "1" passes
													// on any connection; any other mismatch shows a
													// dialog asking the user to change connection.
													if (response.body()
															.getData()
															.getUseNw()
															.equalsIgnoreCase(getConnectionType()) ||
															response.body()
																	.getData()
																	.getUseNw()
																	.equalsIgnoreCase("1")) {

														Intent intent = new Intent(getActivity(), MainActivity.class);
														startActivity(intent);
														// finishAffinity clears this task's activities, so
														// pressing back in MainActivity does not return to
														// login.
														finishAffinity();

													} else {
														showConnectionDialog(getActivity(), "Network Error",
																"Change Internet Connection");
													}
												}
											} else {
												showMessageDialog(getActivity(),
														getString(R.string.app_name),
														response.body().getMessage());
											}
										} else {
											// For a non-2xx response Retrofit gives no parsed
											// body, so the HTTP reason phrase is shown instead.
											showMessageDialog(getActivity(), getString(R.string.app_name), response.message());
										}
									}

									@Override public void onFailure(Call<AppDataResponse> call, Throwable t) {
										dismissProgressDialog();
										// A transport failure uses the exit dialog, while
										// server-side errors use the plain message dialog.
										showExitDialog(getActivity(), getString(R.string.app_name), t.getMessage());
									}
								});
					}
				} else {
					showNoInternetDialog();
				}
				break;
			case R.id.btnNewAccount:
				startActivity(new Intent(getActivity(), RegisterActivity.class));
				break;
		}
	}
}
