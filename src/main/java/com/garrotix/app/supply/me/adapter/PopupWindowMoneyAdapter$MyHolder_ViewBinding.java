/*
 * Connects PopupWindowMoneyAdapter.MyHolder to the tv_name and tv_money views of its row: the
 * constructor looks both up by id and assigns them, and unbind nulls them again.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupWindowMoneyAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopupWindowMoneyAdapter.MyHolder target;

  @UiThread
  public PopupWindowMoneyAdapter$MyHolder_ViewBinding(PopupWindowMoneyAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowMoneyAdapter.MyHolder target = this.target;
    // unbind works once per instance: target is cleared before the fields, so any later call finds
    // it null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_money = null;
  }
}
