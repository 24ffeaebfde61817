/*
 * Collects a new account's details and sends them to the server through the api's userRegistration
 * call. register is the only path and runs in order: check the four required fields, check the
 * network, show a progress dialog, then send. Both Retrofit callbacks dismiss that dialog before
 * they show anything. A successful status closes this screen with the server's message as a toast.
 * A refusal or a failed call keeps the form open behind a message dialog.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.model2.SimpleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * New account form, opened from LoginActivity. The referral code is optional; every other field
 * is required. After the server creates the account the user is back on the login screen.
 */
public class RegisterActivity extends BaseActivity {

	EditText etName;
	EditText etEmail;
	EditText etPassword;
	EditText etMobileNumber;
	EditText etReferralCode;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		etName = findViewById(R.id.etName);
		etEmail = findViewById(R.id.etEmail);
		etPassword = findViewById(R.id.etPassword);
		etMobileNumber = findViewById(R.id.etMobileNumber);
		etReferralCode = findViewById(R.id.etReferralCode);
		findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				register();
			}
		});
	}

	/**
	 * A field counts as blank when it is empty after trimming, so a field holding only spaces
	 * fails. The toast carries the caller's message for that field.
	 */
	private boolean isFilled(EditText field, String message) {
		if (field.getText().toString().trim().isEmpty()) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void register() {
		// The || chain stops at the first blank field, so only one toast shows. For example, with
		// name, email and password filled, it stops at the mobile number and shows "Enter Mobile
		// number" without sending anything.
		if (!isFilled(etName, "Enter Name") || !isFilled(etEmail, "Enter Email")
				|| !isFilled(etPassword, "Enter Password") || !isFilled(etMobileNumber, "Enter Mobile number")) {
			return;
		}
		if (!isNetworkAvailable()) {
			showNoInternetDialog();
			return;
		}
		showProgressDialog();
		// Name, email and mobile are trimmed but the password is sent exactly as typed, so leading
		// or trailing spaces in it count. The device's Android id goes along with the form. An
		// empty referral field is sent as an empty string.
		api.userRegistration(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
				etPassword.getText().toString(), getAndroidId(), etMobileNumber.getText().toString().trim(), "",
				etReferralCode.getText().toString().trim()).enqueue(new Callback<SimpleResponse>() {
			@Override
			public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
				dismissProgressDialog();
				// A non-2xx HTTP reply matches neither branch, so after the spinner closes nothing
				// else is shown.
				if (response.isSuccessful()) {
					// A true status means the account was created. The toast uses the application
					// context because finish() follows at once and this activity goes away.
					if (response.body().getStatus()) {
						Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
						finish();
					} else {
						// A false status leaves the form filled in and shows the server's reason,
						// such as a mobile number that is already registered.
						showMessageDialog(getActivity(), getString(R.string.app_name), response.body().getMessage());
					}
				}
			}

			@Override public void onFailure(Call<SimpleResponse> call, Throwable t) {
				dismissProgressDialog();
				showMessageDialog(getActivity(), getString(R.string.app_name), t.getMessage());
			}
		});
	}
}
