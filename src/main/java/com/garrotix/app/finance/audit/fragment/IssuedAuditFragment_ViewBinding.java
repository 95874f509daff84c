/*
 * Binds IssuedAuditFragment's xrv and tv_hint to views in the given source layout. Each lookup
 * throws with the field's name if the id is absent or of the wrong type, and unbind nulls both
 * fields.
 */
package com.garrotix.app.finance.audit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class IssuedAuditFragment_ViewBinding implements Unbinder {
  private IssuedAuditFragment target;

  @UiThread
  public IssuedAuditFragment_ViewBinding(IssuedAuditFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuedAuditFragment target = this.target;
    // Target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
  }
}
