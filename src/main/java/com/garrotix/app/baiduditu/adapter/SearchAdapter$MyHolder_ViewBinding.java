/*
 * Binds the title, detail and distance TextViews of a search row by id into the holder's fields
 * and fails construction if any is missing or of another type. unbind nulls the three fields and
 * clears the stored target, so it can only run once.
 */
package com.garrotix.app.baiduditu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SearchAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchAdapter.MyHolder target;

  public SearchAdapter$MyHolder_ViewBinding(SearchAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.MyHolder target = this.target;
    // A second call fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tv_distance = null;
  }
}
