/*
 * Reads the referral code from the stored login data once in onCreate and shows it in the label.
 * The share button sends the code as plain text through the system chooser, and the back button
 * leaves through onBackPressed.
 */
package com.selrivio.earnmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.earn.dailymoney.R;

/**
 * Shows the user's referral code and shares it; a friend enters it when registering.
 */
public class ReferFriendActivity extends BaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refer);
		// Final so that the share listener captures the same code the label shows; it is read only
		// once, so a change to the login data while this screen is open is not picked up.
		final String code = getLoginData().getReferralCode();
		((TextView) findViewById(R.id.txtReferralCode)).setText("Your referral code : " + code);
		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "Earn coins with " + getString(R.string.app_name)
						+ ". Use my referral code " + code + " when you register.");
				// createChooser makes the system show the app picker on every share instead of
				// reusing a default sharing app.
				startActivity(Intent.createChooser(share, "Share via"));
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}
}
