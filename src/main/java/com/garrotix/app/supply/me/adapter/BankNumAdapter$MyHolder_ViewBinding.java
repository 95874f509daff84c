/*
 * Binds the holder's bank name text and check image from a row view by id, and
 * findRequiredViewAsType throws if either is absent or of the wrong type. unbind clears both
 * fields and the target, and calling it again throws IllegalStateException.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BankNumAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankNumAdapter.MyHolder target;

  public BankNumAdapter$MyHolder_ViewBinding(BankNumAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankNumAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_img = null;
  }
}
