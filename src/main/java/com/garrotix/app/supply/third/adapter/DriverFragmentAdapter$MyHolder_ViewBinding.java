/*
 * Looks up the four views of a DriverFragmentAdapter row (tv_name, tv_phone, tv_license and
 * tv_delete) into the holder's fields, each required to exist with the stated type, and clears
 * them on unbind; a second unbind throws because target is already null.
 */
package com.garrotix.app.supply.third.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DriverFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private DriverFragmentAdapter.MyHolder target;

  public DriverFragmentAdapter$MyHolder_ViewBinding(DriverFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_license = null;
    target.tv_delete = null;
  }
}
