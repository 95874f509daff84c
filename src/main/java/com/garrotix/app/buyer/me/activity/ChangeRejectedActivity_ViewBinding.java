/*
 * Binds the four text views of the rejected screen after the base binding has bound the shared
 * ones. None of these views take clicks, so no listeners are attached or kept.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangeRejectedActivity_ViewBinding extends HaveBeenChangedActivity_ViewBinding {
  private ChangeRejectedActivity target;

  public ChangeRejectedActivity_ViewBinding(ChangeRejectedActivity target) {
    // Searches the activity window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRejectedActivity_ViewBinding(ChangeRejectedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_supplier_feedback = Utils.findRequiredViewAsType(source, R.id.tv_supplier_feedback, "field 'tv_supplier_feedback'", TextView.class);
    target.tv_is_block = Utils.findRequiredViewAsType(source, R.id.tv_is_block, "field 'tv_is_block'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeRejectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_reason = null;
    target.tv_supplier_feedback = null;
    target.tv_is_block = null;

    // The base unbind runs last, after this screen's four fields are cleared, and it releases the
    // shared fields.
    super.unbind();
  }
}
