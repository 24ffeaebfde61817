/*
 * Binds the ad screen's views to WatchAdsActivity's fields and routes clicks on the back arrow and
 * the five ad buttons to its onViewClicked. The constructor looks up each view in source and
 * checks its type. It also keeps each clickable view in its own field so unbind can later detach
 * the listener. unbind clears every field it set and may run only once.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class WatchAdsActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live. unbind sets it to null, which marks them as
   * cleared.
   */
  private WatchAdsActivity target;

  private View viewBack;

  private View viewImgAdsFive;

  private View viewImgAdsTen;

  private View viewImgAdsFifteen;

  private View viewImgAdsTwenty;

  private View viewImgAdsTwentyFive;

  public WatchAdsActivity_ViewBinding(final WatchAdsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id. The description string is used to
    // name the field and the method in that failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before assigning it to the activity's field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two ad
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coin label takes no clicks, so it gets no listener and no stored view field.
    target.totalCoinsTxt = Utils.findRequiredViewAsType(source, R.id.total_coins_txt, "field 'totalCoinsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAdsFive, "field 'imgAdsFive' and method 'onViewClicked'");
    target.imgAdsFive = Utils.castView(view, R.id.imgAdsFive, "field 'imgAdsFive'", Button.class);
    viewImgAdsFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdsTen, "field 'imgAdsTen' and method 'onViewClicked'");
    target.imgAdsTen = Utils.castView(view, R.id.imgAdsTen, "field 'imgAdsTen'", Button.class);
    viewImgAdsTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdsFifteen, "field 'imgAdsFifteen' and method 'onViewClicked'");
    target.imgAdsFifteen = Utils.castView(view, R.id.imgAdsFifteen, "field 'imgAdsFifteen'", Button.class);
    viewImgAdsFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdsTwenty, "field 'imgAdsTwenty' and method 'onViewClicked'");
    target.imgAdsTwenty = Utils.castView(view, R.id.imgAdsTwenty, "field 'imgAdsTwenty'", Button.class);
    viewImgAdsTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdsTwentyFive, "field 'imgAdsTwentyFive' and method 'onViewClicked'");
    target.imgAdsTwentyFive = Utils.castView(view, R.id.imgAdsTwentyFive, "field 'imgAdsTwentyFive'", Button.class);
    viewImgAdsTwentyFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WatchAdsActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.totalCoinsTxt = null;
    target.imgAdsFive = null;
    target.imgAdsTen = null;
    target.imgAdsFifteen = null;
    target.imgAdsTwenty = null;
    target.imgAdsTwentyFive = null;

    // Removing each listener stops the views from calling back into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgAdsFive.setOnClickListener(null);
    viewImgAdsFive = null;
    viewImgAdsTen.setOnClickListener(null);
    viewImgAdsTen = null;
    viewImgAdsFifteen.setOnClickListener(null);
    viewImgAdsFifteen = null;
    viewImgAdsTwenty.setOnClickListener(null);
    viewImgAdsTwenty = null;
    viewImgAdsTwentyFive.setOnClickListener(null);
    viewImgAdsTwentyFive = null;
  }
}
