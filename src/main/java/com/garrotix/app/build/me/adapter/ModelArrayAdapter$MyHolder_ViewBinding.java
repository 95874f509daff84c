/*
 * Connects ModelArrayAdapter.MyHolder's five TextView fields to views in a row by id, and sets
 * them back to null in unbind. Each lookup throws if its id is missing or the view is not a
 * TextView; the error message carries the quoted field name. unbind works once and throws on any
 * later call.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ModelArrayAdapter$MyHolder_ViewBinding implements Unbinder {
  private ModelArrayAdapter.MyHolder target;

  public ModelArrayAdapter$MyHolder_ViewBinding(ModelArrayAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_attr_name = Utils.findRequiredViewAsType(source, R.id.tv_attr_name, "field 'tv_attr_name'", TextView.class);
    target.tv_is_rise = Utils.findRequiredViewAsType(source, R.id.tv_is_rise, "field 'tv_is_rise'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    ModelArrayAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tv_model = null;
    target.tv_amount = null;
    target.tv_attr_name = null;
    target.tv_is_rise = null;
    target.tv_delete = null;
  }
}
