/*
 * Connects the three rows of AuditFragment's layout to its onClick method, and disconnects them
 * again. The constructor finds each required view in source, keeps it in a field and installs a
 * debouncing listener that forwards the tapped view to target.onClick. unbind drops the target and
 * each listener, and works only once.
 */
package com.garrotix.app.build.audit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  /**
   * Holds the ll_completion row so unbind can remove its listener; the two fields below do the
   * same for ll_change and ll_demand.
   */
  private View view2131231175;

  private View view2131231167;

  private View view2131231180;

  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_completion, "method 'onClick'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onClick'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
  }
}
