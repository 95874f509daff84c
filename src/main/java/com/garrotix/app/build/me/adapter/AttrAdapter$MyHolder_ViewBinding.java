/*
 * Connects AttrAdapter.MyHolder's iv_check and tv_model fields to views in a row, using the same
 * two ids as AssignModelAdapter's holder, and releases them in unbind.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AttrAdapter$MyHolder_ViewBinding implements Unbinder {
  private AttrAdapter.MyHolder target;

  public AttrAdapter$MyHolder_ViewBinding(AttrAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    AttrAdapter.MyHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_model = null;
  }
}
