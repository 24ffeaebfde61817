/*
 * Binds DailyTaskActivity's views from its inflated layout, wires their click handling, and
 * releases both on unbind. The constructor finds each view id in source, casts it to the declared
 * widget type and assigns it straight into the activity's fields, so it must run after the layout
 * is set. Six views get debounced click listeners: the back arrow and the five ad rows. All six
 * call the same target.onViewClicked, which must tell them apart by view id. unbind nulls every
 * field and detaches those six listeners, and it may run only once.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class DailyTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DailyTaskActivity target;

  /**
   * The binding keeps its own reference to each clickable view. unbind nulls the activity fields
   * first but still needs these views to remove their listeners.
   */
  private View viewBack;

  private View viewAdOne;

  private View viewAdTwo;

  private View viewAdThree;

  private View viewAdFour;

  private View viewAdFive;

  public DailyTaskActivity_ViewBinding(final DailyTaskActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception that quotes this
    // description string. A renamed or removed id therefore fails at bind time rather than as a
    // later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap on back or on an ad row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step. A view of a different widget
    // type makes the cast fail here.
    target.totalCoinsTxt = Utils.findRequiredViewAsType(source, R.id.total_coins_txt, "field 'totalCoinsTxt'", TextView.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cbOne, "field 'cbOne'", ImageView.class);
    // Each ad row follows the same pattern as back: find it, cast it to LinearLayout, keep it in
    // its own field, then attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.llAdOne, "field 'llAdOne' and method 'onViewClicked'");
    target.llAdOne = Utils.castView(view, R.id.llAdOne, "field 'llAdOne'", LinearLayout.class);
    viewAdOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cbTwo, "field 'cbTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdTwo, "field 'llAdTwo' and method 'onViewClicked'");
    target.llAdTwo = Utils.castView(view, R.id.llAdTwo, "field 'llAdTwo'", LinearLayout.class);
    viewAdTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cbThree, "field 'cbThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdThree, "field 'llAdThree' and method 'onViewClicked'");
    target.llAdThree = Utils.castView(view, R.id.llAdThree, "field 'llAdThree'", LinearLayout.class);
    viewAdThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbFour = Utils.findRequiredViewAsType(source, R.id.cbFour, "field 'cbFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdFour, "field 'llAdFour' and method 'onViewClicked'");
    target.llAdFour = Utils.castView(view, R.id.llAdFour, "field 'llAdFour'", LinearLayout.class);
    viewAdFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbFive = Utils.findRequiredViewAsType(source, R.id.cbFive, "field 'cbFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdFive, "field 'llAdFive' and method 'onViewClicked'");
    target.llAdFive = Utils.castView(view, R.id.llAdFive, "field 'llAdFive'", LinearLayout.class);
    viewAdFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The timers and ad layouts are bound but get no listeners here, so any changes to them come
    // from the activity itself.
    target.inflateView = Utils.findRequiredViewAsType(source, R.id.inflate_view, "field 'inflateView'", LinearLayout.class);
    target.adOneTimer = Utils.findRequiredViewAsType(source, R.id.adOneTimer, "field 'adOneTimer'", TextView.class);
    target.adTwoTimer = Utils.findRequiredViewAsType(source, R.id.adTwoTimer, "field 'adTwoTimer'", TextView.class);
    target.adThreeTimer = Utils.findRequiredViewAsType(source, R.id.adThreeTimer, "field 'adThreeTimer'", TextView.class);
    target.adFourTimer = Utils.findRequiredViewAsType(source, R.id.adFourTimer, "field 'adFourTimer'", TextView.class);
    target.adFiveTimer = Utils.findRequiredViewAsType(source, R.id.adFiveTimer, "field 'adFiveTimer'", TextView.class);
    target.adsLayout1 = Utils.findRequiredViewAsType(source, R.id.adsLayout1, "field 'adsLayout1'", RelativeLayout.class);
    target.adsLayout2 = Utils.findRequiredViewAsType(source, R.id.adsLayout2, "field 'adsLayout2'", RelativeLayout.class);
    target.adsLayout3 = Utils.findRequiredViewAsType(source, R.id.adsLayout3, "field 'adsLayout3'", RelativeLayout.class);
    target.adsLayout4 = Utils.findRequiredViewAsType(source, R.id.adsLayout4, "field 'adsLayout4'", RelativeLayout.class);
    target.adsLayout5 = Utils.findRequiredViewAsType(source, R.id.adsLayout5, "field 'adsLayout5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DailyTaskActivity target = this.target;
    // Stops a second unbind, which would otherwise work on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.totalCoinsTxt = null;
    target.cbOne = null;
    target.llAdOne = null;
    target.cbTwo = null;
    target.llAdTwo = null;
    target.cbThree = null;
    target.llAdThree = null;
    target.cbFour = null;
    target.llAdFour = null;
    target.cbFive = null;
    target.llAdFive = null;
    target.inflateView = null;
    target.adOneTimer = null;
    target.adTwoTimer = null;
    target.adThreeTimer = null;
    target.adFourTimer = null;
    target.adFiveTimer = null;
    target.adsLayout1 = null;
    target.adsLayout2 = null;
    target.adsLayout3 = null;
    target.adsLayout4 = null;
    target.adsLayout5 = null;

    // Listeners are removed through the saved views. The anonymous listeners capture target, so
    // removing them stops the view tree from keeping the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdOne.setOnClickListener(null);
    viewAdOne = null;
    viewAdTwo.setOnClickListener(null);
    viewAdTwo = null;
    viewAdThree.setOnClickListener(null);
    viewAdThree = null;
    viewAdFour.setOnClickListener(null);
    viewAdFour = null;
    viewAdFive.setOnClickListener(null);
    viewAdFive = null;
  }
}
