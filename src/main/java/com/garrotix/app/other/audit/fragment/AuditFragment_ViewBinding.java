/*
 * Wires the four audit menu rows of AuditFragment to its onClick handler, and undoes that wiring
 * in unbind. The constructor looks up each row by id and requires it to exist. It keeps each row
 * in a field and attaches a debouncing listener that passes the tapped view on. unbind may run
 * only once; it clears target, every listener and every stored view.
 */
package com.garrotix.app.other.audit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  /**
   * Each of these view fields is held only so that unbind can remove its listener and drop the
   * reference.
   */
  private View view2131231009;

  private View view2131231004;

  private View view2131230991;

  private View view2131231005;

  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
    view2131231009 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once and opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completion, "method 'onClick'");
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onClick'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
