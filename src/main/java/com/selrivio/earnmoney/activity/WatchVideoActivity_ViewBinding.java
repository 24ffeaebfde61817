/*
 * Binds WatchVideoActivity's back arrow, coin label, watch button and banner container to its
 * fields. Clicks on the back arrow and the watch button go through debounced listeners to
 * onViewClicked. unbind clears all four fields, detaches both listeners and may run only once.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class WatchVideoActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live, and unbind sets it to null.
   */
  private WatchVideoActivity target;

  private View viewBack;

  private View viewImgWatchVideoAds;

  public WatchVideoActivity_ViewBinding(final WatchVideoActivity target, View source) {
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
    target.totalCoinsTxt = Utils.findRequiredViewAsType(source, R.id.total_coins_txt, "field 'totalCoinsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgWatchVideoAds, "field 'imgWatchVideoAds' and method 'onViewClicked'");
    target.imgWatchVideoAds = Utils.castView(view, R.id.imgWatchVideoAds, "field 'imgWatchVideoAds'", Button.class);
    viewImgWatchVideoAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner container must be present because onCreate may pass it to loadBanner. It takes no
    // clicks, so it has no listener.
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WatchVideoActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.totalCoinsTxt = null;
    target.imgWatchVideoAds = null;
    target.adsLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // Detaching the listener stops the watch button from calling the activity after unbind.
    viewImgWatchVideoAds.setOnClickListener(null);
    viewImgWatchVideoAds = null;
  }
}
