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

    target.txtCoins = Utils.a(source, R.id.txtCoins, "field 'txtCoins'", DTextView.class);
    target.llMain = Utils.a(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }
}
