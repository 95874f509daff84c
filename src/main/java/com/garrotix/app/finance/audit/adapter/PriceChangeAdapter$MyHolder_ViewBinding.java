/*
 * Binds a PriceChangeAdapter.MyHolder to five TextViews in its row: status, title, time, action
 * text and supplier. Each is looked up by id under the source view and checked to be a TextView,
 * and a missing one throws at holder creation. unbind clears all five and refuses a second call
 * with IllegalStateException.
 */
package com.garrotix.app.finance.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PriceChangeAdapter$MyHolder_ViewBinding implements Unbinder {
  private PriceChangeAdapter.MyHolder target;

  public PriceChangeAdapter$MyHolder_ViewBinding(PriceChangeAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceChangeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_check = null;
    target.tv_supplier = null;
  }
}
