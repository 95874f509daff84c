/*
 * Fills the model and price text views of a GuidePriceAdapter.MyHolder from a row view, and clears
 * them on unbind.
 */
package com.garrotix.app.other.demand.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class GuidePriceAdapter$MyHolder_ViewBinding implements Unbinder {
  private GuidePriceAdapter.MyHolder target;

  public GuidePriceAdapter$MyHolder_ViewBinding(GuidePriceAdapter.MyHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePriceAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_money = null;
  }
}
