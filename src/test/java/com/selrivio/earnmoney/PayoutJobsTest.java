/*
 * Robolectric tests for the refer-a-friend, redeem and payment-history screens, checking what the
 * screens show and the coin balance kept both locally and on the server. setUp prepares Backend
 * and a device id before each test and makes the PreferenceHelper that tests use to read and set
 * the local totalcoins count. The static redeem helper is shared by two tests: it taps an offer
 * and submits the payout dialog. historyLabelsStatusAndDate skips the activities and binds
 * PaymentHistoryListAdapter directly to JSON parsed with Gson.
 */
package com.selrivio.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.earn.dailymoney.R;
import com.google.gson.Gson;
import com.selrivio.earnmoney.activity.HistoryActivity;
import com.selrivio.earnmoney.activity.MainActivity;
import com.selrivio.earnmoney.activity.RedeemActivity;
import com.selrivio.earnmoney.activity.ReferFriendActivity;
import com.selrivio.earnmoney.adapter.PaymentHistoryListAdapter;
import com.selrivio.earnmoney.model2.PaymentHistoryResponse;
import com.selrivio.earnmoney.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Refer a friend, redeem, payment history. */
@RunWith(RobolectricTestRunner.class)
public class PayoutJobsTest {
    /**
     * Built anew in setUp on the Robolectric application context, so each test starts from that
     * test's own preferences.
     */
    PreferenceHelper prefs;

    /**
     * Runs before every test, so Backend's start, settings and device calls are all made before
     * any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.settings();
        Backend.device("device-payout");
        prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Looks the id up under the given view and casts it, so a missing id fails with
     * NullPointerException and a view that is not a TextView fails with ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void referShareTheUsersCode() throws Exception {
        // The account is registered and logged in with the same password, and the tests start from
        // the MainActivity this returns.
        MainActivity main = Backend.login(Backend.register("pw"), "pw");
        ReferFriendActivity refer = Backend.open(main, R.id.refer, ReferFriendActivity.class);
        String code = main.getLoginData().getReferralCode();
        // endsWith lets the label carry any text before the referral code.
        assertTrue(text(refer.getWindow().getDecorView(), R.id.txtReferralCode).endsWith(code));
        Backend.click(refer, R.id.btnShare);
        // Robolectric records the share button's start instead of launching it; it must be a
        // chooser wrapping an ACTION_SEND intent whose text holds the code.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    /** Taps the offer at the index and fills the payout dialog; returns the latest dialog after sending. */
    static void redeem(RedeemActivity redeem, int index, String mobile, String name, String operator) {
        // getChildAt counts laid-out rows, so index must be below the row count; callers first
        // wait for 3 rows.
        RecyclerView offers = redeem.findViewById(R.id.rvlist);
        offers.getChildAt(index).findViewById(R.id.llMain).performClick();
        // Takes the most recently shown dialog, which the row click is expected to open; the cast
        // fails if it is not a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((TextView) dialog.findViewById(R.id.etName)).setText(name);
        ((TextView) dialog.findViewById(R.id.etOperator)).setText(operator);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive-button click, such as the
        // toast that redeemRefusals checks right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void redeemAnOfferThenSeeItInHistory() throws Exception {
        MainActivity main = Backend.login(Backend.register("pw"), "pw");
        String uid = main.getLoginData().getUserId();
        // The local balance is set to 1200, and the await holds until the server reports the same
        // figure, so the coins are there before redeeming.
        prefs.putInt("totalcoins", 1200);
        Backend.await(() -> "1200".equals(Backend.onServer(uid).getCoin()));

        RedeemActivity redeem = Backend.open(main, R.id.redeem, RedeemActivity.class);
        RecyclerView offers = redeem.findViewById(R.id.rvlist);
        Backend.await(() -> offers.getChildCount() == 3);
        // The first offer costs 1000 coins and pays 10 rupees.
        assertEquals("1000 Coins = ₹. 10", text(offers.getChildAt(0), R.id.txtCoins));
        redeem(redeem, 0, "9876543210", "Asha", "Airtel");
        Backend.await(() -> Backend.dialogMessage().equals("Payment request sent"));
        // 1200 - 1000 leaves 200, both locally and on the server.
        assertEquals(200, prefs.getInt("totalcoins", 0));
        assertEquals("200", Backend.onServer(uid).getCoin());

        HistoryActivity history = Backend.open(main, R.id.history_card, HistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rvlist);
        Backend.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("1000 Coins", text(row, R.id.txtCoins));
        assertEquals("₹. 10", text(row, R.id.txtAmount));
        // The new request shows a charge of 1 and the status Pending.
        assertEquals("Charges : 1", text(row, R.id.txtCharges));
        assertEquals("Status : Pending", text(row, R.id.txtStatus));
        // Today's date in the default locale, for example 05 March 2024.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(new Date()), text(row, R.id.txtDate));
        // With one row present, the empty-state view is hidden.
        assertEquals(View.GONE, history.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void redeemRefusals() throws Exception {
        MainActivity main = Backend.login(Backend.register("pw"), "pw");
        RedeemActivity redeem = Backend.open(main, R.id.redeem, RedeemActivity.class);
        RecyclerView offers = redeem.findViewById(R.id.rvlist);
        Backend.await(() -> offers.getChildCount() == 3);
        // With an empty mobile number, the app shows the toast checked next.
        redeem(redeem, 1, "", "Asha", "Airtel");
        assertEquals("Enter Mobile number", ShadowToast.getTextOfLatestToast());
        // Offer 2 needs 5000 coins and the new account has none, so the request is refused.
        redeem(redeem, 2, "9876543210", "Asha", "Airtel");
        Backend.await(() -> Backend.dialogMessage().equals("You need 5000 coins for this offer"));
        // The default of -1 proves the key is stored, and the balance stays at 0.
        assertEquals(0, prefs.getInt("totalcoins", -1));

        HistoryActivity history = Backend.open(main, R.id.history_card, HistoryActivity.class);
        // With no requests, the empty-state view becomes visible.
        Backend.await(() -> history.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void historyLabelsStatusAndDate() {
        // A plain Activity is enough as the adapter's context.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // Three rows: a date with a time, an unparseable date, and a bare date; their statuses are
        // 1, 2 and 7.
        PaymentHistoryResponse reply = new Gson().fromJson("{\"status\":true,\"data\":["
                + "{\"request_date\":\"2024-03-05 10:00\",\"coin\":\"1\",\"rupee\":\"1\",\"transfer_charge\":\"0\",\"is_status\":\"1\"},"
                + "{\"request_date\":\"bad\",\"coin\":\"1\",\"rupee\":\"1\",\"transfer_charge\":\"0\",\"is_status\":\"2\"},"
                + "{\"request_date\":\"2024-03-05\",\"coin\":\"1\",\"rupee\":\"1\",\"transfer_charge\":\"0\",\"is_status\":\"7\"}]}",
                PaymentHistoryResponse.class);
        PaymentHistoryListAdapter adapter = new PaymentHistoryListAdapter(activity);
        // The adapter reports empty before any items are set.
        assertTrue(adapter.isEmpty());
        adapter.setItems(new ArrayList<>(reply.getData()));
        // Status 1 reads Success and 2 reads Rejected, while the unlisted 7 leaves only the
        // prefix; both readable dates show as 05 March 2024, and "bad" gives an empty date.
        String[] statuses = {"Status : Success", "Status : Rejected", "Status : "};
        String[] dates = {"05 March 2024", "", "05 March 2024"};
        for (int i = 0; i < 3; i++) {
            // A fresh holder per row, with a bare FrameLayout as parent.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            ((RecyclerView.Adapter) adapter).bindViewHolder(holder, i);
            assertEquals(statuses[i], text(holder.itemView, R.id.txtStatus));
            assertEquals(dates[i], text(holder.itemView, R.id.txtDate));
        }
    }
}
