/*
 * Connects PopupAdapter.MyHolder to its row view: the constructor looks up tv_site by id in the
 * given row view and assigns it to the holder, and unbind releases that reference again.
 * ButterKnife.bind in MyHolder's constructor is what creates an instance of this class.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopupAdapter.MyHolder target;

  @UiThread
  public PopupAdapter$MyHolder_ViewBinding(PopupAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site = null;
  }
}
