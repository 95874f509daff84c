/*
 * Looks up the holder's CheckBox and TextView in the row view by id and assigns them to bt_check
 * and tv_model; unbind nulls both and throws if it is called a second time.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChangeAdapter.MyHolder target;

  public ChangeAdapter$MyHolder_ViewBinding(ChangeAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if either id is absent from the row or belongs to a view of the wrong class.
    target.bt_check = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'bt_check'", CheckBox.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_check = null;
    target.tv_model = null;
  }
}
