/*
 * Connects SupplierAdapter.MyHolder's one title field to the row's tv_title view, and clears it on
 * unbind. The lookup throws if that view is missing or is not a TextView. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SupplierAdapter$MyHolder_ViewBinding implements Unbinder {
  private SupplierAdapter.MyHolder target;

  public SupplierAdapter$MyHolder_ViewBinding(SupplierAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplierAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
