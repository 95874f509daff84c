/*
 * Wires the seven clickable views of BuyerSetActivity to its onClick handler and removes that
 * wiring on unbind. The constructor finds each view by id under a root view, keeps a reference to
 * it and installs a DebouncingOnClickListener that forwards to target.onClick. unbind clears those
 * listeners and references. No fields of the activity are assigned, because the activity declares
 * no bound views.
 */
package com.garrotix.app.audit.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerSetActivity_ViewBinding implements Unbinder {
  private BuyerSetActivity target;

  private View returnView;
  private View llServiceView;
  private View llCarriageView;
  private View llAlterView;
  private View llAppView;
  private View tvSubmitView;
  private View llDownloadManagementView;

  /**
   * Uses the activity window's decor view as the root, so every id must already exist in the
   * inflated content; construct this only after setContentView.
   */
  public BuyerSetActivity_ViewBinding(BuyerSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyerSetActivity_ViewBinding(final BuyerSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    // The debouncing listener swallows clicks that arrive in quick succession before it hands the
    // view to onClick, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
    llCarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
    llAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app, "method 'onClick'");
    llAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_management, "method 'onClick'");
    llDownloadManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call and this check trips on
    // any later one.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the target activity, so clearing the listeners stops the views from
    // keeping the activity reachable.
    returnView.setOnClickListener(null);
    returnView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCarriageView.setOnClickListener(null);
    llCarriageView = null;
    llAlterView.setOnClickListener(null);
    llAlterView = null;
    llAppView.setOnClickListener(null);
    llAppView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llDownloadManagementView.setOnClickListener(null);
    llDownloadManagementView = null;
  }
}
