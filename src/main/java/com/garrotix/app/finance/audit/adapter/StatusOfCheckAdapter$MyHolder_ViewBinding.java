/*
 * Binds a StatusOfCheckAdapter.MyHolder to four TextViews in its row: model, estimated amount,
 * completed amount and price. Each id is found under the source view and must be a TextView, or
 * the lookup throws. unbind nulls every field and throws IllegalStateException if bindings were
 * already cleared.
 */
package com.garrotix.app.finance.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusOfCheckAdapter$MyHolder_ViewBinding implements Unbinder {
  private StatusOfCheckAdapter.MyHolder target;

  public StatusOfCheckAdapter$MyHolder_ViewBinding(StatusOfCheckAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusOfCheckAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_amount = null;
    target.tv_complete_amount = null;
    target.tv_price = null;
  }
}
