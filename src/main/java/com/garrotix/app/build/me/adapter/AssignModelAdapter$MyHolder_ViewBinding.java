/*
 * Connects AssignModelAdapter.MyHolder's two view fields to views in a row, then clears them
 * again. The constructor looks up each id in the source view. Calling unbind a second time on the
 * same instance throws.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AssignModelAdapter$MyHolder_ViewBinding implements Unbinder {
  private AssignModelAdapter.MyHolder target;

  public AssignModelAdapter$MyHolder_ViewBinding(AssignModelAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView; the quoted string names
    // the field in that error.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignModelAdapter.MyHolder target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_model = null;
  }
}
