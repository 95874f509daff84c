/*
 * Connects PersonnelListAdapter.MyHolder's tv_name, tv_phone, tv_license, view and tv_delete
 * fields to views in a row, and nulls them in unbind. The field named view is fetched as a plain
 * View, so any widget type with that id passes. The other four must be TextViews, or the lookup
 * throws with the quoted field name.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PersonnelListAdapter$MyHolder_ViewBinding implements Unbinder {
  private PersonnelListAdapter.MyHolder target;

  public PersonnelListAdapter$MyHolder_ViewBinding(PersonnelListAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelListAdapter.MyHolder target = this.target;
    // A repeated unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_license = null;
    target.view = null;
    target.tv_delete = null;
  }
}
