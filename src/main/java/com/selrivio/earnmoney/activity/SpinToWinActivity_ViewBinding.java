/*
 * Binds SpinToWinActivity's seven annotated view fields from a root view. Taps on back,
 * get_extra_spin and play all go to the single onViewClicked(View), which switches on the view id.
 * The three clickable views are kept in their own fields so unbind can remove their listeners
 * after clearing the activity's fields. ButterKnife.bind(activity) constructs it, so that call
 * must come after setContentView.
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
import com.selrivio.earnmoney.view.LuckyWheelView;

public class SpinToWinActivity_ViewBinding implements Unbinder {
  private SpinToWinActivity target;

  /**
   * Kept apart from target.back because unbind nulls the target's fields before it clears the
   * listeners.
   */
  private View backView;

  private View extraSpinView;

  private View playView;

  public SpinToWinActivity_ViewBinding(final SpinToWinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_extra_spin, "field 'getExtraSpin' and method 'onViewClicked'");
    target.getExtraSpin = Utils.castView(view, R.id.get_extra_spin, "field 'getExtraSpin'", ImageView.class);
    extraSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step. A missing id or a wrong
    // type throws when binding, not later.
    target.spinQuota = Utils.findRequiredViewAsType(source, R.id.spin_quota, "field 'spinQuota'", TextView.class);
    target.coinTxt = Utils.findRequiredViewAsType(source, R.id.coin_txt, "field 'coinTxt'", TextView.class);
    target.luckyWheel = Utils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheel'", LuckyWheelView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", Button.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpinToWinActivity target = this.target;
    // Calling unbind twice throws rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.getExtraSpin = null;
    target.spinQuota = null;
    target.coinTxt = null;
    target.luckyWheel = null;
    target.play = null;
    target.adsLayout = null;

    // The anonymous listeners capture target, so removing them drops the views' path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    extraSpinView.setOnClickListener(null);
    extraSpinView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
