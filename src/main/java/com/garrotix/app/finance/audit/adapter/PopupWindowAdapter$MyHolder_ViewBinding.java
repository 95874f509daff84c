/*
 * Binds a PopupWindowAdapter.MyHolder to its name and money TextViews by id under the source view,
 * throwing if either is missing or of the wrong type. unbind clears both fields, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.garrotix.app.finance.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupWindowAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopupWindowAdapter.MyHolder target;

  public PopupWindowAdapter$MyHolder_ViewBinding(PopupWindowAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    PopupWindowAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
  }
}
