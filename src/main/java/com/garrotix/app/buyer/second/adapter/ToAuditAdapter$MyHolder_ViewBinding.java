/*
 * Wires the four text views of a ToAuditAdapter row holder to the views with matching ids in the
 * row layout, and sets them back to null on unbind.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private ToAuditAdapter.MyHolder target;

  public ToAuditAdapter$MyHolder_ViewBinding(ToAuditAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, so the
    // row layout must contain all four.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ToAuditAdapter.MyHolder target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_affirm = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
