/*
 * Finds the five text views of an order-progress row and writes them into the fields of
 * OrderAttrAdapter.MyHolder, throwing when the holder is created if any id is missing or is not a
 * TextView. unbind drops the holder reference first, so a second call throws instead of clearing
 * twice, and then nulls each field so the holder no longer keeps the views.
 */
package com.garrotix.app.build.demand.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OrderAttrAdapter$MyHolder_ViewBinding implements Unbinder {
  private OrderAttrAdapter.MyHolder target;

  public OrderAttrAdapter$MyHolder_ViewBinding(OrderAttrAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_accomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'tv_accomplish'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAttrAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_complete_amount = null;
    target.tv_accomplish = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
