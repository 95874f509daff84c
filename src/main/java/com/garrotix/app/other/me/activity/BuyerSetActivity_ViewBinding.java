/*
 * Attaches BuyerSetActivity's click handling to its layout. For the back button, the service,
 * carriage, password, about and download-management rows, and the submit button, the constructor
 * finds the view and installs a listener that forwards the click to the activity's onClick. None
 * of the activity's fields are set here; the found views are kept only so unbind can remove their
 * listeners. unbind clears the target first, so a second call throws.
 */
package com.garrotix.app.other.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerSetActivity_ViewBinding implements Unbinder {
  private BuyerSetActivity target;

  private View view2131230767;

  private View view2131231156;

  private View view2131231157;

  private View view2131231164;

  private View view2131231228;

  private View view2131231185;

  private View view2131231751;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view.
   */
  public BuyerSetActivity_ViewBinding(BuyerSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyerSetActivity_ViewBinding(final BuyerSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout and names onClick as the method
    // that needs it. The listener passes the tapped view on, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view2131230767 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap cannot, for
    // example, open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app, "method 'onClick'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_management, "method 'onClick'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then nulled before anything else is cleared. A repeated unbind therefore
    // throws before it can touch the listeners.
    BuyerSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every listener captured the activity, so removing all seven releases it. The views
    // themselves are dropped at the same time.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
