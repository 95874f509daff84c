/*
 * Binds AvailableProjectsActivity's xrv and tv_hint fields to the layout and routes taps on the
 * Return view to its onClick. It keeps that view so unbind can detach the listener and clear both
 * fields.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class AvailableProjectsActivity_ViewBinding implements Unbinder {
  private AvailableProjectsActivity target;

  private View viewReturn;

  public AvailableProjectsActivity_ViewBinding(AvailableProjectsActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AvailableProjectsActivity_ViewBinding(final AvailableProjectsActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // The debouncing listener ignores taps until it is re-enabled on the main thread, so a double
    // tap calls onClick, and finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvailableProjectsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
