/*
 * Connects EngineerAdapter.MyHolder's five TextView fields to views in a row by id, and releases
 * them again. The constructor resolves every id against the source view and fails on a missing or
 * wrongly typed one. unbind may run only once; it nulls each field so the holder no longer holds
 * the views.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class EngineerAdapter$MyHolder_ViewBinding implements Unbinder {
  private EngineerAdapter.MyHolder target;

  public EngineerAdapter$MyHolder_ViewBinding(EngineerAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_compile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tv_compile'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    EngineerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    target.tv_name = null;
    target.tv_grade = null;
    target.tv_number = null;
    target.tv_compile = null;
    target.tv_delete = null;
  }
}
