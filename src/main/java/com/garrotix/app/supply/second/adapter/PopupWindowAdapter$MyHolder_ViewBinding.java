/*
 * Attaches the name and money text views of a PopupWindowAdapter row holder. unbind clears them
 * and throws if it is called a second time.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupWindowAdapter$MyHolder_ViewBinding implements Unbinder {
  private PopupWindowAdapter.MyHolder target;

  @UiThread
  public PopupWindowAdapter$MyHolder_ViewBinding(PopupWindowAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view at it is not a TextView.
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
