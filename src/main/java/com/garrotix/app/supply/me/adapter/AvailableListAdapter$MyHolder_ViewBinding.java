/*
 * Looks up the four text views of an available-list row by id and assigns them to the holder's
 * fields. A missing view, or one of another type, makes findRequiredViewAsType throw. unbind nulls
 * those fields and the target, so the row's views are no longer held.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AvailableListAdapter$MyHolder_ViewBinding implements Unbinder {
  private AvailableListAdapter.MyHolder target;

  public AvailableListAdapter$MyHolder_ViewBinding(AvailableListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tv_km'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableListAdapter.MyHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_km = null;
  }
}
