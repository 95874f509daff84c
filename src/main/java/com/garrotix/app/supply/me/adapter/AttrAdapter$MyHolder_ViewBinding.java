/*
 * Finds the holder's check image and model text in a row view by id and stores them in its fields.
 * findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AttrAdapter$MyHolder_ViewBinding implements Unbinder {
  private AttrAdapter.MyHolder target;

  public AttrAdapter$MyHolder_ViewBinding(AttrAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    AttrAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_model = null;
  }
}
