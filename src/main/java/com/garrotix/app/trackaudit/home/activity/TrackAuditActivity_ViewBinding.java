/*
 * Wires up the activity's bottom bar. It finds each required view in the source by id, casts it
 * into the matching target field, and routes clicks on the three rows to target.onClick through
 * debouncing listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.garrotix.app.trackaudit.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TrackAuditActivity_ViewBinding implements Unbinder {
  private TrackAuditActivity target;

  private View llFirstView;
  private View llCouponsView;
  private View llFourthView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public TrackAuditActivity_ViewBinding(TrackAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackAuditActivity_ViewBinding(final TrackAuditActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, the description string is what the failure
    // message names.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    // The row views are kept so that unbind can detach their listeners after the target fields are
    // nulled.
    llFirstView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'll_coupons' and method 'onClick'");
    target.ll_coupons = Utils.castView(view, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_coupons = Utils.findRequiredViewAsType(source, R.id.iv_coupons, "field 'iv_coupons'", ImageView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    llFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackAuditActivity target = this.target;
    // Nulling target first makes a second call fail here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_coupons = null;
    target.iv_coupons = null;
    target.tv_coupons = null;
    target.ll_fourth = null;
    target.iv_fourth = null;
    target.tv_fourth = null;

    // Removing the listeners stops the rows from calling back into the activity after unbinding.
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    llFourthView.setOnClickListener(null);
    llFourthView = null;
  }
}
