/*
 * Connects PopupWindowAdapter.MyHolder to its row views: the constructor finds tv_name and
 * tv_money by id in the row and stores them on the holder, and unbind clears both fields. Each
 * lookup requires the view to exist with the TextView type.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupWindowAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopupWindowAdapter.MyHolder target;

  @UiThread
  public PopupWindowAdapter$MyHolder_ViewBinding(PopupWindowAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowAdapter.MyHolder target = this.target;
    // Guards against a second unbind, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
  }
}
