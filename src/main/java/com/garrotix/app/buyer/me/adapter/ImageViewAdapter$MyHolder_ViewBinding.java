/*
 * Fills an ImageViewAdapter.MyHolder's image and name fields from its inflated row view by id, and
 * clears them again in unbind.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ImageViewAdapter$MyHolder_ViewBinding implements Unbinder {
  private ImageViewAdapter.MyHolder target;

  /**
   * Looks up each view by id under source and casts it; if a view is absent, the lookup fails with
   * an error quoting the field description.
   */
  public ImageViewAdapter$MyHolder_ViewBinding(ImageViewAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageViewAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
  }
}
