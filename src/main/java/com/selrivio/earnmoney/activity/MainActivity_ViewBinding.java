/*
 * Binds the main screen's views to fields of a MainActivity and routes their clicks to it, then
 * undoes all of that on request. The constructor looks up each view by id under the given root
 * view, casts it to the field's type and stores it in the target. Every view except the coin count
 * also gets a listener that forwards to the same target.onViewClicked, and a reference here so
 * unbind can detach that listener later. unbind clears the target's fields and the listeners, and
 * may be called only once.
 */
package com.selrivio.earnmoney.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove each click listener.
   * totalCoins has none, because it gets no listener.
   */
  private View viewSpin;

  private View viewTakeSurvey;

  private View viewAds;

  private View viewDailyTask;

  private View viewRefer;

  private View viewRedeem;

  private View viewWatchVideo;

  private View viewHistoryCard;

  private View viewLogout;

  private View viewDailyCheckIn;

  private View viewScratchCard;

  /**
   * source is the root view that the ids are searched under. Every field must be bound here,
   * because there is no later lookup.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.spin, "field 'spin' and method 'onViewClicked'");
    // castView fails if the found view is not a CardView, so a layout change of view type shows up
    // here at bind time.
    target.spin = Utils.castView(view, R.id.spin, "field 'spin'", CardView.class);
    viewSpin = view;
    // All eleven listeners call the same onViewClicked with the clicked view, so that method must
    // tell them apart by view. The debouncing listener drops a repeat click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_survey, "field 'takeSurvey' and method 'onViewClicked'");
    target.takeSurvey = Utils.castView(view, R.id.take_survey, "field 'takeSurvey'", CardView.class);
    viewTakeSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ads, "field 'ads' and method 'onViewClicked'");
    target.ads = Utils.castView(view, R.id.ads, "field 'ads'", CardView.class);
    viewAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_task, "field 'dailyTask' and method 'onViewClicked'");
    target.dailyTask = Utils.castView(view, R.id.daily_task, "field 'dailyTask'", CardView.class);
    viewDailyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refer, "field 'refer' and method 'onViewClicked'");
    target.refer = Utils.castView(view, R.id.refer, "field 'refer'", CardView.class);
    viewRefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem, "field 'redeem' and method 'onViewClicked'");
    target.redeem = Utils.castView(view, R.id.redeem, "field 'redeem'", CardView.class);
    viewRedeem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_video, "field 'watchVideo' and method 'onViewClicked'");
    target.watchVideo = Utils.castView(view, R.id.watch_video, "field 'watchVideo'", CardView.class);
    viewWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_card, "field 'historyCard' and method 'onViewClicked'");
    target.historyCard = Utils.castView(view, R.id.history_card, "field 'historyCard'", CardView.class);
    viewHistoryCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a TextView with no listener, because it only displays the coin count.
    target.totalCoins = Utils.findRequiredViewAsType(source, R.id.total_coins, "field 'totalCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    // Unlike the other clickable views, logout is cast to TextView, so the field in MainActivity
    // must have that type.
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_check_in, "field 'dailyCheckIn' and method 'onViewClicked'");
    target.dailyCheckIn = Utils.castView(view, R.id.daily_check_in, "field 'dailyCheckIn'", CardView.class);
    viewDailyCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scratch_card, "field 'scratchCard' and method 'onViewClicked'");
    target.scratchCard = Utils.castView(view, R.id.scratch_card, "field 'scratchCard'", CardView.class);
    viewScratchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity no longer holds the views. The local copy of target
    // is used because the field was just cleared.
    target.spin = null;
    target.takeSurvey = null;
    target.ads = null;
    target.dailyTask = null;
    target.refer = null;
    target.redeem = null;
    target.watchVideo = null;
    target.historyCard = null;
    target.logout = null;
    target.totalCoins = null;
    target.dailyCheckIn = null;
    target.scratchCard = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    viewSpin.setOnClickListener(null);
    viewSpin = null;
    viewTakeSurvey.setOnClickListener(null);
    viewTakeSurvey = null;
    viewAds.setOnClickListener(null);
    viewAds = null;
    viewDailyTask.setOnClickListener(null);
    viewDailyTask = null;
    viewRefer.setOnClickListener(null);
    viewRefer = null;
    viewRedeem.setOnClickListener(null);
    viewRedeem = null;
    viewWatchVideo.setOnClickListener(null);
    viewWatchVideo = null;
    viewHistoryCard.setOnClickListener(null);
    viewHistoryCard = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewDailyCheckIn.setOnClickListener(null);
    viewDailyCheckIn = null;
    viewScratchCard.setOnClickListener(null);
    viewScratchCard = null;
  }
}
