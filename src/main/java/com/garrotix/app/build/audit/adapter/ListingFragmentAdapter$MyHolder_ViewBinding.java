/*
 * Attaches and detaches the six TextView fields of a ListingFragmentAdapter.MyHolder. The
 * constructor resolves each id in the row view passed in and writes it into the holder. unbind
 * nulls the stored target first and then every field, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ListingFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ListingFragmentAdapter.MyHolder target;

  @UiThread
  public ListingFragmentAdapter$MyHolder_ViewBinding(ListingFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout and be a TextView; a missing or
    // mismatched view makes the constructor throw.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_supplier_name = null;
    target.tv_time = null;
    target.tv_check = null;
  }
}
