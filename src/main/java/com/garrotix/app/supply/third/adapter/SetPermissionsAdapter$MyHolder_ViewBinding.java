/*
 * Looks up a permission row's check icon and label in a row view and stores them on the holder,
 * then nulls both on unbind, following the Butter Knife Unbinder contract.
 */
package com.garrotix.app.supply.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SetPermissionsAdapter$MyHolder_ViewBinding implements Unbinder {
  private SetPermissionsAdapter.MyHolder target;

  @UiThread
  public SetPermissionsAdapter$MyHolder_ViewBinding(SetPermissionsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // This throws if R.id.iv_check is missing from the row layout or the view is not an ImageView.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPermissionsAdapter.MyHolder target = this.target;
    // Unbind runs once; target is nulled right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_model = null;
  }
}
