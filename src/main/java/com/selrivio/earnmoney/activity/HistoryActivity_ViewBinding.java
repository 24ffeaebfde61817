/*
 * Binds HistoryActivity's back arrow, list and empty-state layout into its fields, and routes
 * debounced back clicks to onViewClicked. unbind clears the three fields, detaches the listener
 * and throws if it is called a second time.
 */
package com.selrivio.earnmoney.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept separately because unbind nulls target.back before it removes the click listener from
   * this view.
   */
  private View viewBack;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding fails here if the id is missing or the view is not a RecyclerView.
    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvlist'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvlist = null;
    target.llEmpty = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
