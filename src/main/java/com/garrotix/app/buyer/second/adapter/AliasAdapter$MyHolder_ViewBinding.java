/*
 * Connects an AliasAdapter.MyHolder to the name EditText and delete ImageView in its item view,
 * and clears those references on unbind; the constructor must run before the holder fields are
 * read.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AliasAdapter$MyHolder_ViewBinding implements Unbinder {
  private AliasAdapter.MyHolder target;

  public AliasAdapter$MyHolder_ViewBinding(AliasAdapter.MyHolder target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AliasAdapter.MyHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.iv_delete = null;
  }
}
