/*
 * Binds and clears the five text views of an OutstandingPaymentAdapter.MyHolder. The constructor
 * looks up each view in the row view by id, casts it to TextView and stores it in the holder's
 * field. unbind nulls the same fields and can run only once per binding.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OutstandingPaymentAdapter$MyHolder_ViewBinding implements Unbinder {
  private OutstandingPaymentAdapter.MyHolder target;

  public OutstandingPaymentAdapter$MyHolder_ViewBinding(OutstandingPaymentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not a
    // TextView, so the row layout must contain all five ids.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
  }

  @Override
  public void unbind() {
    OutstandingPaymentAdapter.MyHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind call finds null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
  }
}
