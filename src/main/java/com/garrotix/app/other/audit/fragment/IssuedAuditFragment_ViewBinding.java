/*
 * Binds the xrv recycler and the tv_hint text view of IssuedAuditFragment, requiring each id to
 * exist with the expected type, and nulls both in unbind, which throws if the binding was already
 * cleared.
 */
package com.garrotix.app.other.audit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class IssuedAuditFragment_ViewBinding implements Unbinder {
  private IssuedAuditFragment target;

  public IssuedAuditFragment_ViewBinding(IssuedAuditFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    IssuedAuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
  }
}
