/*
 * Connects a QualificationsListAdapter.MyHolder to the views of one inflated row, and later
 * releases them. The constructor finds each view by id and stores it, with its type checked, in
 * the matching holder field. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and the quoted field description goes into that error message.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class QualificationsListAdapter$MyHolder_ViewBinding implements Unbinder {
  private QualificationsListAdapter.MyHolder target;

  public QualificationsListAdapter$MyHolder_ViewBinding(QualificationsListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    target.tv_compile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tv_compile'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    QualificationsListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws IllegalStateException, so the fields are never cleared twice.
    this.target = null;

    target.tv_name = null;
    target.tv_type = null;
    target.tv_level = null;
    target.tv_area = null;
    target.iv_certificate = null;
    target.tv_compile = null;
    target.tv_delete = null;
  }
}
