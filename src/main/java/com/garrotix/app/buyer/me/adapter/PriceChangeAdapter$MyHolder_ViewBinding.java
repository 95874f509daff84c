/*
 * Binds and clears the five text views of a PriceChangeAdapter.MyHolder. The constructor finds
 * each view in the row view by id as a TextView and assigns it to the holder. unbind later nulls
 * those fields and is allowed only once.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PriceChangeAdapter$MyHolder_ViewBinding implements Unbinder {
  private PriceChangeAdapter.MyHolder target;

  public PriceChangeAdapter$MyHolder_ViewBinding(PriceChangeAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or its view is not a TextView,
    // so a layout change that drops one fails here.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceChangeAdapter.MyHolder target = this.target;
    // The first unbind sets target to null, so any repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_check = null;
    target.tv_supplier = null;
  }
}
