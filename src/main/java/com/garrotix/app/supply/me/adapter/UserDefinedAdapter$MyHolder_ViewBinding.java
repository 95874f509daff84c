/*
 * Wires a UserDefinedAdapter.MyHolder to its row view. The constructor finds two TextViews and two
 * ImageViews by id in source and stores them in the holder, and unbind sets those four fields back
 * to null. Each lookup throws if the id is absent or the view has another type. A second unbind
 * also throws, because target is already null.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class UserDefinedAdapter$MyHolder_ViewBinding implements Unbinder {
  private UserDefinedAdapter.MyHolder target;

  public UserDefinedAdapter$MyHolder_ViewBinding(UserDefinedAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDefinedAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;
    target.iv_image2 = null;
    target.tv_type = null;
  }
}
