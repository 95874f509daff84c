/*
 * Looks up the title text, detail text and circle marker of an address row by their ids and stores
 * them in the holder's fields, so the adapter can fill them later. A missing view or wrong type
 * makes construction fail, and unbind clears all three fields once.
 */
package com.garrotix.app.baiduditu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AdapterAddress$MyHolder_ViewBinding implements Unbinder {
  private AdapterAddress.MyHolder target;

  public AdapterAddress$MyHolder_ViewBinding(AdapterAddress.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.v_circle = Utils.findRequiredView(source, R.id.v_circle, "field 'v_circle'");
  }

  @Override
  public void unbind() {
    AdapterAddress.MyHolder target = this.target;
    // A second unbind call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.v_circle = null;
  }
}
