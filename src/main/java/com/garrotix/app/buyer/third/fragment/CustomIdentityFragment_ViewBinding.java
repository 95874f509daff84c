/*
 * Connects CustomIdentityFragment's list and hint views to its fields, and routes taps on the add
 * button to its onClick. unbind() clears both fields, removes the listener and may run only once.
 */
package com.garrotix.app.buyer.third.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class CustomIdentityFragment_ViewBinding implements Unbinder {
  private CustomIdentityFragment target;

  /**
   * The add button view is kept so unbind can detach its listener.
   */
  private View llAddView;

  public CustomIdentityFragment_ViewBinding(final CustomIdentityFragment target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that follow a handled tap too closely,
    // which limits how often onClick can run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomIdentityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;

    // Removing the listener stops the view from holding a reference to the fragment after unbind.
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
