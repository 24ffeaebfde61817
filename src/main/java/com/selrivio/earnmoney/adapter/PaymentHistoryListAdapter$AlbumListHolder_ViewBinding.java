/*
 * Looks up each view of a payment history row inside a root view and stores it in the matching
 * field of the row holder, then clears those fields again on unbind. The constructor does every
 * lookup at once and keeps the holder. unbind works only once, because it drops the kept holder
 * and a second call finds it null and throws.
 */
package com.selrivio.earnmoney.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.view.DTextView;

public class PaymentHistoryListAdapter$AlbumListHolder_ViewBinding implements Unbinder {
  private PaymentHistoryListAdapter.AlbumListHolder target;

  public PaymentHistoryListAdapter$AlbumListHolder_ViewBinding(PaymentHistoryListAdapter.AlbumListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view has another
    // type, and the quoted field name appears in that error.
    target.imgOperatorThumb = Utils.findRequiredViewAsType(source, R.id.imgOperatorThumb, "field 'imgOperatorThumb'", ImageView.class);
    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", DTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", DTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtCharges = Utils.findRequiredViewAsType(source, R.id.txtCharges, "field 'txtCharges'", DTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before the views are nulled, so any
    // later unbind call hits the null check and throws.
    PaymentHistoryListAdapter.AlbumListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer references the inflated row views.
    target.imgOperatorThumb = null;
    target.txtCoins = null;
    target.txtStatus = null;
    target.txtAmount = null;
    target.txtDate = null;
    target.txtCharges = null;
    target.cardView = null;
    target.main = null;
  }
}
