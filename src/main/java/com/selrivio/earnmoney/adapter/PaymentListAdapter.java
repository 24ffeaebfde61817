/*
 * Lists payment offers in a RecyclerView, one row each, with the coin count and its rupee value.
 * Tapping a row passes that row's position to the registered OnItemClickListener. The listener's
 * owner can then call getItem with the same position to get the offer. setItems replaces all
 * offers and redraws every row.
 */
package com.selrivio.earnmoney.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.model2.PaymentOffersResponse;
import com.selrivio.earnmoney.view.DTextView;

import java.util.ArrayList;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.AlbumListHolder> {

    private ArrayList<PaymentOffersResponse.PaymentOffer> items = new ArrayList<>();
    private ArrayList<PaymentOffersResponse.PaymentOffer> filteredItems = new ArrayList<>();
    Context context;
    /**
     * Can be set directly or through setOnItemClickListener; while it is null, taps do nothing.
     */
    public OnItemClickListener listener;

    public PaymentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into both lists after clearing them. A null argument throws
     * NullPointerException at addAll.
     */
    public void setItems(ArrayList<PaymentOffersResponse.PaymentOffer> items) {
        this.items.clear();
        this.filteredItems.clear();
        this.items.addAll(items);
        this.filteredItems.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public PaymentOffersResponse.PaymentOffer getItem(int pos){
        return items.get(pos);
    }

    @Override
    public AlbumListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        AlbumListHolder holder = new AlbumListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AlbumListHolder holder, int position) {
        // Coin "100" and rupee "10" give "100 Coins = ₹. 10".
        holder.txtCoins.setText(items.get(position).getCoin()+" Coins = ₹. "+items.get(position).getRupee());

        // A new click listener replaces the old one on every bind. It reports the position this
        // row was bound at, and the listener field is checked only at tap time.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    /**
     * Receives the tapped row's position as given to onBindViewHolder.
     */
    public interface OnItemClickListener {
        public void onItemClick(int index);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class AlbumListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCoins)
        DTextView txtCoins;
        @BindView(R.id.llMain)
        LinearLayout llMain;


        public AlbumListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
