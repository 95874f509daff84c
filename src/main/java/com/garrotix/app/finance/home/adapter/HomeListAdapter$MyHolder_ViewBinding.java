/*
 * Sets a MyHolder's tv_name from the row view passed in, and unbind nulls it again; calling unbind
 * twice throws because target is cleared first.
 */
package com.garrotix.app.finance.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HomeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.MyHolder target;

  public HomeListAdapter$MyHolder_ViewBinding(HomeListAdapter.MyHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout lacks tv_name or if that view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
