/*
 * Looks up the five text views of an order row by id (model, amount, guide price, other attributes
 * and pumping) and assigns them to the holder's fields. findRequiredViewAsType throws if any is
 * missing or is not a TextView. unbind nulls every field and the target, and a repeated call
 * throws IllegalStateException instead of clearing twice.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ConfirmationOfReceptionAdapter$MyHolder_ViewBinding implements Unbinder {
  private ConfirmationOfReceptionAdapter.MyHolder target;

  public ConfirmationOfReceptionAdapter$MyHolder_ViewBinding(
      ConfirmationOfReceptionAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_accomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'tv_accomplish'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationOfReceptionAdapter.MyHolder target = this.target;
    // The target is cleared before the fields, so this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_complete_amount = null;
    target.tv_accomplish = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
