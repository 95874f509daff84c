/*
 * Connects an InformationFragmentAdapter.MyHolder to its row view. The constructor finds five
 * required TextViews by id in the source view and assigns them to the holder. unbind nulls them
 * and drops the holder reference, so the binding cannot be reused.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InformationFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private InformationFragmentAdapter.MyHolder target;

  public InformationFragmentAdapter$MyHolder_ViewBinding(InformationFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationFragmentAdapter.MyHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_check = null;
  }
}
