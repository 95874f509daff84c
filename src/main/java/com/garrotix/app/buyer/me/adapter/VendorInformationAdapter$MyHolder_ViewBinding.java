/*
 * Binds the two text views of a VendorInformationAdapter.MyHolder by id from the row view, and
 * clears them once on unbind.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class VendorInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private VendorInformationAdapter.MyHolder target;

  public VendorInformationAdapter$MyHolder_ViewBinding(VendorInformationAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row view lacks this id or the view is not a TextView.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  public void unbind() {
    VendorInformationAdapter.MyHolder target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_size = null;
  }
}
