/*
 * Resolves the five TextView fields of a PriceChangeAdapter.MyHolder from its row view and later
 * releases them. unbind reads the target and nulls the stored reference before clearing the
 * fields, and it throws IllegalStateException on a second call.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PriceChangeAdapter$MyHolder_ViewBinding implements Unbinder {
  private PriceChangeAdapter.MyHolder target;

  @UiThread
  public PriceChangeAdapter$MyHolder_ViewBinding(PriceChangeAdapter.MyHolder target, View source) {
    this.target = target;

    // These lookups run in a different order from the holder's field declarations. The order does
    // not matter, but every id must be present in the row layout as a TextView or construction
    // throws.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceChangeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_check = null;
    target.tv_supplier = null;
  }
}
