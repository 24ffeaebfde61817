/*
 * Shows the signed-in user's payment history in a list, switching to an empty-state layout when
 * there is nothing to show. onCreate binds the views, may show the shared interstitial ad, builds
 * the RecyclerView and its adapter, then starts an asynchronous history request. The Retrofit
 * callback fills payments, hands the list to the adapter and checks the empty state again.
 */
package com.selrivio.earnmoney.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.adapter.PaymentHistoryListAdapter;
import com.selrivio.earnmoney.model2.PaymentHistoryResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryActivity extends BaseActivity {

	private PaymentHistoryListAdapter adapter;
	@BindView(R.id.back) ImageView back;
	@BindView(R.id.rvlist)
	RecyclerView rvlist;
	@BindView(R.id.llEmpty)
	LinearLayout llEmpty;

	/**
	 * The list handed to the adapter. It is cleared before each load so repeated loads do not
	 * duplicate entries.
	 */
	private ArrayList<PaymentHistoryResponse.PaymentHistoryItem> payments = new ArrayList<>();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		ButterKnife.bind(this);

		// The interstitial comes from the static manager that MainActivity creates. It is shown
		// only when the device is online and the login data has show-ads set to 1.
		if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
			MainActivity.interstitialAdManager.showAd(this);
		}
		// setupRecyclerView must run first, because showEmptyOrList and the callback both use
		// adapter, which it creates.
		setupRecyclerView();
		loadHistory();
		// This runs before the request returns, so the screen reflects whatever the adapter holds
		// at that moment. The success callback calls it again once items arrive.
		showEmptyOrList();
	}

	private void showEmptyOrList() {
		if (adapter.isEmpty()) {
			llEmpty.setVisibility(View.VISIBLE);
			rvlist.setVisibility(View.GONE);
		} else {
			llEmpty.setVisibility(View.GONE);
			rvlist.setVisibility(View.VISIBLE);
		}
	}

	private void loadHistory() {

		if (isNetworkAvailable()) {
			payments.clear();
			showProgressDialog();
			api.userPaymentHistory(getLoginData().getUserId()).enqueue(new retrofit2.Callback<PaymentHistoryResponse>() {
				@Override
				public void onResponse(Call<PaymentHistoryResponse> call,
						Response<PaymentHistoryResponse> response) {
					dismissProgressDialog();
					// A non-2xx reply or a false status leaves the list and the empty state
					// unchanged. Only onFailure reports an error to the user.
					if (response.isSuccessful() && response.body().getStatus()) {
						payments.addAll(response.body().getData());
						adapter.setItems(payments);
						showEmptyOrList();
					}
				}

				@Override public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
					dismissProgressDialog();
					showMessageDialog(getActivity(), getString(R.string.app_name), t.getMessage());
				}
			});

		} else {
			showNoInternetDialog();
		}
	}

	private void setupRecyclerView() {
		payments.clear();
		rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new PaymentHistoryListAdapter(getActivity());
		rvlist.setAdapter(adapter);
	}

	@OnClick(R.id.back)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.back) {
			onBackPressed();

		}
	}
}
