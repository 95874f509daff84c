/*
 * Connects BuyerSetActivity's seven clickable rows and buttons to its onClick. The constructor
 * finds each required view under the given root, keeps a reference to it and installs a debouncing
 * listener that forwards the clicked view. No view fields are set on the activity, so unbind only
 * has to drop the target and detach the seven listeners; a second unbind throws.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerSetActivity_ViewBinding implements Unbinder {
  private BuyerSetActivity target;

  /**
   * One stored view per click target. unbind needs them because the activity itself holds no
   * reference to these views.
   */
  private View view7f0900ac;

  private View view7f090661;

  private View view7f09064c;

  private View view7f09064d;

  private View view7f090654;

  private View view7f09085c;

  private View view7f0904f3;

  @UiThread
  public BuyerSetActivity_ViewBinding(BuyerSetActivity target) {
    // Uses the decor view as root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerSetActivity_ViewBinding(final BuyerSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so a layout change that drops a row
    // fails as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
    view7f09064d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app, "method 'onClick'");
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f09085c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_management, "method 'onClick'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each stored view is nulled right after its listener is cleared, so the binding keeps no view
    // alive once unbind returns.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
    view7f09064d.setOnClickListener(null);
    view7f09064d = null;
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
    view7f09085c.setOnClickListener(null);
    view7f09085c = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
  }
}
