/*
 * Connects ScratchToWinActivity's annotated fields to views in the given root and routes taps on
 * the back view to onViewClicked; unbind reverses this. ButterKnife.bind(activity) constructs it,
 * so that call must come after setContentView.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class ScratchToWinActivity_ViewBinding implements Unbinder {
  private ScratchToWinActivity target;

  private View backView;

  public ScratchToWinActivity_ViewBinding(final ScratchToWinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that follows another too closely, so one tap gives one
    // back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScratchToWinActivity target = this.target;
    // A second unbind throws here instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.adsLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
