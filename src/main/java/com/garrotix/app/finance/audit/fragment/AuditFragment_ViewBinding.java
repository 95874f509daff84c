/*
 * Connects AuditFragment to its inflated layout: the constructor finds ll_demand and passes its
 * clicks to the fragment's onClick, and unbind removes that link.
 */
package com.garrotix.app.finance.audit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  private View llDemandView;

  @UiThread
  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming onClick if the layout has no ll_demand view; the reference is
    // kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onClick'");
    llDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llDemandView.setOnClickListener(null);
    llDemandView = null;
  }
}
