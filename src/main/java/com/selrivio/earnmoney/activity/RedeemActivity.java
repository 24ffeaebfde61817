/*
 * Shows the user's coin balance and a list of payout offers fetched from the server. Tapping an
 * offer opens a form for mobile number, name, operator and payment type, which sends a payout
 * request. Both requests use the device's Android ID and the stored login data, and both show the
 * progress dialog until the reply arrives. A successful payout stores the new balance and redraws
 * the label.
 */
package com.selrivio.earnmoney.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.adapter.PaymentListAdapter;
import com.selrivio.earnmoney.model2.AppDataResponse;
import com.selrivio.earnmoney.model2.AppDataResponse.UserInfo.PaymentOption;
import com.selrivio.earnmoney.model2.PaymentOffersResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the payout offers; tapping one asks for the payout details and sends the request.
 */
public class RedeemActivity extends BaseActivity {

	private PaymentListAdapter adapter;
	/**
	 * Set once in onCreate and refreshed after a successful payout.
	 */
	TextView totalCoinsTxt;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem);
		totalCoinsTxt = findViewById(R.id.total_coins_txt);
		// Reads the balance stored at login, or 0 if none has been stored.
		totalCoinsTxt.setText("Coins : " + prefs.getInt("totalcoins", 0));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		RecyclerView rvlist = findViewById(R.id.rvlist);
		rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new PaymentListAdapter(getActivity());
		adapter.setOnItemClickListener(new PaymentListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int index) {
				// The click index is used to look up the offer in the adapter, so it must match
				// the adapter's current items.
				askPaymentDetails(adapter.getItem(index));
			}
		});
		rvlist.setAdapter(adapter);
		// Called after the adapter is attached, so offers that arrive later go straight into the
		// list.
		loadOffers();
	}

	private void loadOffers() {
		// When offline, no request is made and the no-internet dialog closes the app.
		if (!isNetworkAvailable()) {
			showNoInternetDialog();
			return;
		}
		showProgressDialog();
		api.userPaymentPlan(getAndroidId(), getLoginData().getUserId()).enqueue(new Callback<PaymentOffersResponse>() {
			@Override
			public void onResponse(Call<PaymentOffersResponse> call, Response<PaymentOffersResponse> response) {
				// The progress dialog is dismissed in both callbacks, so it cannot stay open
				// whatever the outcome.
				dismissProgressDialog();
				// A failed or false-status reply leaves the list empty and shows no message.
				if (response.isSuccessful() && response.body().getStatus()) {
					adapter.setItems(new ArrayList<>(response.body().getData()));
				}
			}

			@Override public void onFailure(Call<PaymentOffersResponse> call, Throwable t) {
				dismissProgressDialog();
			}
		});
	}

	private void askPaymentDetails(final PaymentOffersResponse.PaymentOffer offer) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_payment, null);
		final EditText etMobileNumber = view.findViewById(R.id.etMobileNumber);
		final EditText etName = view.findViewById(R.id.etName);
		final EditText etOperator = view.findViewById(R.id.etOperator);
		final Spinner spPaymentType = view.findViewById(R.id.spPaymentType);
		// Options come from the stored login data and may be null; the loop guard then leaves the
		// spinner empty.
		final List<PaymentOption> options = getLoginData().getPaymentOptions();
		List<String> titles = new ArrayList<>();
		// titles keeps the same order as options, so the spinner position picks the matching
		// option later.
		for (int i = 0; options != null && i < options.size(); i++) {
			titles.add(options.get(i).getTitle());
		}
		spPaymentType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
		new AlertDialog.Builder(this)
				.setTitle(offer.getCoin() + " Coins = ₹. " + offer.getRupee())
				.setView(view)
				.setPositiveButton("Redeem", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The position is -1 when nothing is selected, for example when the
						// spinner is empty.
						int selected = spPaymentType.getSelectedItemPosition();
						String mobile = etMobileNumber.getText().toString().trim();
						String name = etName.getText().toString().trim();
						String operator = etOperator.getText().toString().trim();
						// Fields are checked in order and only the first missing one is reported.
						// The dialog still closes after the click, so the user must reopen the
						// offer to retry.
						if (mobile.isEmpty()) {
							Toast.makeText(getActivity(), "Enter Mobile number", Toast.LENGTH_SHORT).show();
						} else if (name.isEmpty()) {
							Toast.makeText(getActivity(), "Enter Name", Toast.LENGTH_SHORT).show();
						} else if (selected < 0) {
							Toast.makeText(getActivity(), "Select Payment type", Toast.LENGTH_SHORT).show();
						} else if (operator.isEmpty()) {
							Toast.makeText(getActivity(), "Enter Operator", Toast.LENGTH_SHORT).show();
						} else {
							// The option's payment type is sent, not the title shown in the
							// spinner.
							sendPaymentRequest(offer, mobile, name, options.get(selected).getPaymentType(), operator);
						}
					}
				})
				.setNegativeButton("Cancel", null)
				.create().show();
	}

	private void sendPaymentRequest(PaymentOffersResponse.PaymentOffer offer, String mobile, String name,
			String paymentType, String operator) {
		if (!isNetworkAvailable()) {
			showNoInternetDialog();
			return;
		}
		showProgressDialog();
		api.userPaymentRequest(getAndroidId(), getLoginData().getUserId(), offer.getCoin(), offer.getId(), mobile,
				name, paymentType, operator).enqueue(new Callback<AppDataResponse>() {
			@Override
			public void onResponse(Call<AppDataResponse> call, Response<AppDataResponse> response) {
				dismissProgressDialog();
				if (response.isSuccessful()) {
					if (response.body().getStatus()) {
						// The reply carries the new balance as a string; a non-numeric value makes
						// parseInt throw here.
						prefs.putInt("totalcoins", Integer.parseInt(response.body().getData().getCoin()));
						totalCoinsTxt.setText("Coins : " + prefs.getInt("totalcoins", 0));
					}
					// The server's message is shown whether the status is true or false.
					showMessageDialog(getActivity(), getString(R.string.app_name), response.body().getMessage());
				}
			}

			@Override public void onFailure(Call<AppDataResponse> call, Throwable t) {
				dismissProgressDialog();
				// On a network failure the exception's own message is shown.
				showMessageDialog(getActivity(), getString(R.string.app_name), t.getMessage());
			}
		});
	}
}
