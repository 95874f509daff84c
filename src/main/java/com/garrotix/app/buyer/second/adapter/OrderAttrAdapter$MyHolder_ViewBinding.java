/*
 * Binds the five text views of OrderAttrAdapter.MyHolder by id from the row view: model, completed
 * volume, expected volume, other attributes and pump flag. unbind nulls them all.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OrderAttrAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderAttrAdapter.MyHolder target;

  @UiThread
  public OrderAttrAdapter$MyHolder_ViewBinding(OrderAttrAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not a TextView, and the
    // message names the field.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_accomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'tv_accomplish'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAttrAdapter.MyHolder target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_complete_amount = null;
    target.tv_accomplish = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
