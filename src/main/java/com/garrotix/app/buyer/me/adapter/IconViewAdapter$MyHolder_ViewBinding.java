/*
 * Fills an icon row's holder with its image and name views, found by id in the row view, and nulls
 * both on unbind; a missing id or wrong class throws during binding.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class IconViewAdapter$MyHolder_ViewBinding implements Unbinder {
  private IconViewAdapter.MyHolder target;

  public IconViewAdapter$MyHolder_ViewBinding(IconViewAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    IconViewAdapter.MyHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
  }
}
