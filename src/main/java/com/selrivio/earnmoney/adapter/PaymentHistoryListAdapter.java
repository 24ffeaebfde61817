/*
 * Shows past payment requests in a RecyclerView, one row per request, with coins, rupee amount,
 * transfer charge, a status label and a reworded request date. setItems replaces the contents and
 * redraws every row. onCreateViewHolder inflates a row and lets the holder bind its views, and
 * onBindViewHolder fills them from the item at that position. The row count, emptiness and row
 * contents all come from items, while filteredItems is filled alongside it.
 */
package com.selrivio.earnmoney.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.model2.PaymentHistoryResponse;
import com.selrivio.earnmoney.view.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PaymentHistoryListAdapter extends RecyclerView.Adapter<PaymentHistoryListAdapter.AlbumListHolder> {

    /**
     * The list object itself never changes; setItems clears it and refills it.
     */
    private ArrayList<PaymentHistoryResponse.PaymentHistoryItem> items = new ArrayList<>();
    private ArrayList<PaymentHistoryResponse.PaymentHistoryItem> filteredItems = new ArrayList<>();
    Context context;

    public PaymentHistoryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given elements are copied, so the caller's list is not kept. A null argument throws
     * NullPointerException at addAll, and an empty list leaves zero rows.
     */
    public void setItems(ArrayList<PaymentHistoryResponse.PaymentHistoryItem> items) {
        this.items.clear();
        this.filteredItems.clear();
        this.items.addAll(items);
        this.filteredItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns true before any setItems call and after setItems with an empty list.
     */
    public boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public AlbumListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_list_row, parent, false);
        AlbumListHolder holder = new AlbumListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AlbumListHolder holder, int position) {
        // A coin value of "500" shows as "500 Coins". A null getter value is printed as the word
        // "null".
        holder.txtCoins.setText(items.get(position).getCoin()+" Coins");
        holder.txtAmount.setText("₹. "+items.get(position).getRupee());
        holder.txtCharges.setText("Charges : "+items.get(position).getTransferCharge());
        // For example, code "1" gives "Status : Success", and an unknown code gives "Status : "
        // with nothing after it.
        holder.txtStatus.setText("Status : "+getStatusText(items.get(position).getIsStatus()));
        // formatDate returns null when the date text cannot be parsed.
        holder.txtDate.setText(formatDate(items.get(position).getRequestDate()));
    }

    // Maps the server's status code to a label; unknown codes give an empty string.
    private String getStatusText(String isStatus){
        String status = "";
        // A null code throws NullPointerException here, because the method is called on it.
        if(isStatus.equalsIgnoreCase("0")){
            status = "Pending";
        }
        else if(isStatus.equalsIgnoreCase("1")){
            status = "Success";
        }
        else if(isStatus.equalsIgnoreCase("2")){
            status = "Rejected";
        }
        return status;
    }

    /**
     * Parses the text as year-month-day and writes it back as a two-digit day, the full month name
     * in the default locale, and the year. On ParseException it prints the stack trace and returns
     * null. A null input throws, because only ParseException is caught.
     */
    private String formatDate(String inputDate){
        String outputDateStr = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat destDf = new SimpleDateFormat("dd MMMM yyyy");

        try {
            Date outDate = sdf.parse(inputDate);
            outputDateStr = destDf.format(outDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    @Override
    public int getItemCount() {
        return  items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The constructor fills the fields through ButterKnife. The fields are package-private so the
     * generated binding class can assign them. cardView, main and imgOperatorThumb are bound but
     * not changed by onBindViewHolder.
     */
    static class AlbumListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.main)
        LinearLayout main;
        @BindView(R.id.imgOperatorThumb)
        ImageView imgOperatorThumb;
        @BindView(R.id.txtCoins)
        DTextView txtCoins;
        @BindView(R.id.txtStatus)
        DTextView txtStatus;
        @BindView(R.id.txtAmount)
        DTextView txtAmount;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtCharges)
        DTextView txtCharges;

        public AlbumListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
