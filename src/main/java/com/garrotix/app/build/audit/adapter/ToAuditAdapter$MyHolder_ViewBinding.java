/*
 * Connects the four TextView fields of a ToAuditAdapter.MyHolder to views inside a row and later
 * clears them. The constructor fills every field at once from source. unbind drops the holder
 * reference and nulls the fields, and it may run only once.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private ToAuditAdapter.MyHolder target;

  public ToAuditAdapter$MyHolder_ViewBinding(ToAuditAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ToAuditAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_affirm = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
