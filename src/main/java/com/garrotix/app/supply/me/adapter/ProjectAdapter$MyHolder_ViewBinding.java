/*
 * Connects ProjectAdapter.MyHolder to the four views of a project row: the constructor finds
 * tv_title, iv_image, iv_image2 and tv_type by id, checking each against its view class, and
 * unbind sets all four back to null.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ProjectAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.MyHolder target;

  @UiThread
  public ProjectAdapter$MyHolder_ViewBinding(ProjectAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_image and iv_image2 are separate ImageViews. For each status ProjectAdapter handles, it
    // shows one of them and hides the other.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;
    target.iv_image2 = null;
    target.tv_type = null;
  }
}
