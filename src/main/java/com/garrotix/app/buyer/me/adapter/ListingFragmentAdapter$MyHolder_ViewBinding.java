/*
 * Connects ListingFragmentAdapter.MyHolder's six TextViews (status, subject name, order name,
 * supplier name, time and check) to the row layout by id, and clears them in unbind.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ListingFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ListingFragmentAdapter.MyHolder target;

  /**
   * Every field is a required TextView. If any id is missing from source, binding stops with an
   * error carrying that field's description.
   */
  public ListingFragmentAdapter$MyHolder_ViewBinding(ListingFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    ListingFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures a second call meets the null check and throws
    // rather than repeating the work.
    this.target = null;

    target.tv_status = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_supplier_name = null;
    target.tv_time = null;
    target.tv_check = null;
  }
}
