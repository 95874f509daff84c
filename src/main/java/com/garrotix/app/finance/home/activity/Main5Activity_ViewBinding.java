/*
 * Connects Main5Activity's annotated fields to views found by id under a root view, and routes
 * clicks on the three tab containers to its onClick. Each container view is also kept in a field
 * here so that unbind can detach its listener after clearing the activity's fields; after that the
 * binding holds no references.
 */
package com.garrotix.app.finance.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Main5Activity_ViewBinding implements Unbinder {
  private Main5Activity target;

  private View llFirstView;

  private View llOrdersView;

  private View llMeView;

  /**
   * With no root given, the lookup starts at the window's decor view, so this must run after
   * setContentView.
   */
  public Main5Activity_ViewBinding(Main5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main5Activity_ViewBinding(final Main5Activity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at once with an exception whose message
    // names the field and method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    llFirstView = view;
    // The debouncing listener ignores further clicks in the same frame, so a double tap cannot run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onClick'");
    target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", LinearLayout.class);
    llOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
    target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
  }

  @Override
  public void unbind() {
    Main5Activity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_orders = null;
    target.iv_orders = null;
    target.tv_orders = null;
    target.ll_me = null;
    target.iv_me = null;
    target.tv_me = null;

    // Listeners are removed last; they capture target, so removing them drops the views' hold on
    // the activity.
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llOrdersView.setOnClickListener(null);
    llOrdersView = null;
    llMeView.setOnClickListener(null);
    llMeView = null;
  }
}
