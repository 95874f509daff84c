/*
 * Binds a MyHolder's tv_name field to the TextView with that id in the item view, failing at once
 * if the layout lacks it, and clears the field again on unbind.
 */
package com.garrotix.app.other.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HomeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.MyHolder target;

  @UiThread
  public HomeListAdapter$MyHolder_ViewBinding(HomeListAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
