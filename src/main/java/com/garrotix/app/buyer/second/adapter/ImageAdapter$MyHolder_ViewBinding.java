/*
 * Binds ImageAdapter.MyHolder's iv_img field to the row's RoundedImageView by id. The lookup
 * throws IllegalStateException if the view is missing or of another type. unbind nulls the field
 * once and throws on any later call.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garrotix.app.R;

public class ImageAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImageAdapter.MyHolder target;

  public ImageAdapter$MyHolder_ViewBinding(ImageAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
