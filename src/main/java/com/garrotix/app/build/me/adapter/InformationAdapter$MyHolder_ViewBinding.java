/*
 * Connects InformationAdapter.MyHolder's tv_title, tv_time, delete and tv_but fields to views in a
 * row, and clears them in unbind. delete is fetched with findRequiredView as a plain View, so any
 * view type with that id is accepted. The other three must be TextViews.
 */
package com.garrotix.app.build.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private InformationAdapter.MyHolder target;

  public InformationAdapter$MyHolder_ViewBinding(InformationAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.tv_but = Utils.findRequiredViewAsType(source, R.id.tv_but, "field 'tv_but'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.MyHolder target = this.target;
    // Thrown on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.delete = null;
    target.tv_but = null;
  }
}
