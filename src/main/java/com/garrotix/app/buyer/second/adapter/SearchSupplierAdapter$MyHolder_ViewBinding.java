/*
 * Fills the check icon and the name and distance TextViews of a supplier-search row from the item
 * view, and clears them in unbind; a second unbind throws because target is already null.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SearchSupplierAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchSupplierAdapter.MyHolder target;

  public SearchSupplierAdapter$MyHolder_ViewBinding(SearchSupplierAdapter.MyHolder target,
      View view) {
    this.target = target;

    // The field text passed with each id is used only in the exception message when the view is
    // missing or has the wrong type.
    target.iv_check = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(view, R.id.tv_km, "field 'tv_km'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSupplierAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_name = null;
    target.tv_km = null;
  }
}
