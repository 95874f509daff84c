/*
 * Looks up the title and status texts and the two images of a project row by id and stores them in
 * the holder. findRequiredViewAsType throws if one is missing or of another type. unbind nulls all
 * four fields and the target, and a second call throws IllegalStateException.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChildAdapter.MyHolder target;

  public ChildAdapter$MyHolder_ViewBinding(ChildAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;
    target.iv_image2 = null;
    target.tv_type = null;
  }
}
