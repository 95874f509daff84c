/*
 * Connects PostDemandAdapter.MyHolder's single tv_title field to the view with that id in a row,
 * throwing if it is missing or not a TextView, and nulls it again in unbind.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PostDemandAdapter$MyHolder_ViewBinding implements Unbinder {
  private PostDemandAdapter.MyHolder target;

  public PostDemandAdapter$MyHolder_ViewBinding(PostDemandAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PostDemandAdapter.MyHolder target = this.target;
    // Fails on a second unbind, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
