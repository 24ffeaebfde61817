/*
 * Binds the coin text and the row container of a payment offer row to the holder's fields, and
 * clears them on a single unbind call; a second call throws.
 */
package com.selrivio.earnmoney.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;
import com.selrivio.earnmoney.view.DTextView;

public class PaymentListAdapter$AlbumListHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.AlbumListHolder target;

  public PaymentListAdapter$AlbumListHolder_ViewBinding(PaymentListAdapter.AlbumListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txtCoins, "field 'txtCoins'", DTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentListAdapter.AlbumListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoins = null;
    target.llMain = null;
  }
}
