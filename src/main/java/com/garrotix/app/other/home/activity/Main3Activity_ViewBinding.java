/*
 * Wires Main3Activity's twelve bottom-bar views from a root view and routes clicks on the four tab
 * LinearLayouts to its onClick. Each tab layout is looked up, cast, kept in a field and given a
 * debouncing listener. unbind nulls the activity's fields, then detaches those listeners through
 * the kept references.
 */
package com.garrotix.app.other.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Main3Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Main3Activity target;

  /**
   * Kept apart from the target's fields because unbind nulls those before it still has to remove
   * the click listeners.
   */
  private View llFirstClickView;
  private View llOrdersClickView;
  private View llFourthClickView;
  private View llMeClickView;

  public Main3Activity_ViewBinding(Main3Activity target) {
    // The window's decor view is the whole activity hierarchy, so every id is searched from the
    // top.
    this(target, target.getWindow().getDecorView());
  }

  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing; the same view
    // object is then cast and checked as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first' and method 'onClick'");
    target.ll_first = Utils.castView(view, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    llFirstClickView = view;
    // DebouncingOnClickListener ignores further clicks until a callback it posts re-enables
    // clicking, so rapid taps don't switch tabs twice. doClick passes the clicked view, whose id
    // onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onClick'");
    target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", LinearLayout.class);
    llOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    llFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_fourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth, "field 'iv_fourth'", ImageView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
    target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    llMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
  }

  @Override
  public void unbind() {
    Main3Activity target = this.target;
    // Throws on a second call instead of dereferencing the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_first = null;
    target.iv_first = null;
    target.tv_first = null;
    target.ll_orders = null;
    target.iv_orders = null;
    target.tv_orders = null;
    target.ll_fourth = null;
    target.iv_fourth = null;
    target.tv_fourth = null;
    target.ll_me = null;
    target.iv_me = null;
    target.tv_me = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes, which capture target.
    llFirstClickView.setOnClickListener(null);
    llFirstClickView = null;
    llOrdersClickView.setOnClickListener(null);
    llOrdersClickView = null;
    llFourthClickView.setOnClickListener(null);
    llFourthClickView = null;
    llMeClickView.setOnClickListener(null);
    llMeClickView = null;
  }
}
