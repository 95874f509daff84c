/*
 * Wires the two TextViews of a PopupWindowAdapter.MyHolder from its row view and clears them on
 * unbind. The constructor requires both ids in the layout and throws if either is missing. unbind
 * may run only once, since the nulled target makes a repeat call throw.
 */
package com.garrotix.app.build.audit.adapter;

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
  public PopupWindowAdapter$MyHolder_ViewBinding(PopupWindowAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
  }
}
