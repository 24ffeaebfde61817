/*
 * Fills SurveyQusActivity's four annotated view fields from a root view and forwards taps on back
 * to onViewClicked; unbind nulls those fields and removes that listener. Only back gets a listener
 * here, because txtSurvy's listener is set directly in onCreate.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class SurveyQusActivity_ViewBinding implements Unbinder {
  private SurveyQusActivity target;

  private View backView;

  public SurveyQusActivity_ViewBinding(final SurveyQusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.getExtraSpin = Utils.findRequiredViewAsType(source, R.id.get_extra_spin, "field 'getExtraSpin'", ImageView.class);
    target.txtSurvy = Utils.findRequiredViewAsType(source, R.id.txtSurvy, "field 'txtSurvy'", Button.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SurveyQusActivity target = this.target;
    // A second unbind throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.getExtraSpin = null;
    target.txtSurvy = null;
    target.adsLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
