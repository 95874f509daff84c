/*
 * Connects AuditActivity's fields to the views in its layout and routes taps on the three tab rows
 * to its onClick. The constructor looks up each view by id, failing if one is missing or of the
 * wrong type, and keeps the three row views so unbind can remove their click listeners. unbind
 * nulls every field and listener and works once; a second call throws IllegalStateException.
 */
package com.garrotix.app.audit.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  /**
   * The three row views are kept only so unbind can remove their listeners.
   */
  private View view7f0801db;

  private View view7f0801c9;

  private View view7f0801dc;

  public AuditActivity_ViewBinding(AuditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    view7f0801db = view;
    // Drops a tap that comes too soon after the previous one and otherwise passes the view on to
    // onClick, which picks the tab by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'll_coupons' and method 'onClick'");
    target.ll_coupons = Utils.castView(view, R.id.ll_coupons, "field 'll_coupons'", LinearLayout.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_coupons = Utils.findRequiredViewAsType(source, R.id.iv_coupons, "field 'iv_coupons'", ImageView.class);
    target.tv_coupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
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

    // Clearing the listeners drops their references to the activity, so the rows no longer call
    // back into it after unbind.
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
  }
}
