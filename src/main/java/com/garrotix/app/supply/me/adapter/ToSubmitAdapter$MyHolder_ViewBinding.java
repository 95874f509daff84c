/*
 * Wires a ToSubmitAdapter.MyHolder to its row view. The constructor looks up nine TextViews by id
 * in the source view and stores them in the holder's fields, and unbind nulls those same fields.
 * ButterKnife.bind in MyHolder's constructor locates this class by name, so construction happens
 * once per holder. findRequiredViewAsType throws an IllegalStateException when an id is absent or
 * the view is not a TextView, so the inflated layout must contain every id listed here.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToSubmitAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ToSubmitAdapter.MyHolder target;

  public ToSubmitAdapter$MyHolder_ViewBinding(ToSubmitAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_is_rise = Utils.findRequiredViewAsType(source, R.id.tv_is_rise, "field 'tv_is_rise'", TextView.class);
    target.tv_alter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tv_alter'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
  }

  @Override
  public void unbind() {
    ToSubmitAdapter.MyHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_complete_amount = null;
    target.tv_money = null;
    target.tv_aff = null;
    target.tv_type = null;
    target.tv_is_rise = null;
    target.tv_alter = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
  }
}
