/*
 * Binds the holder's image field to the R.id.image view and clears it on unbind; a second unbind
 * throws because the target is already null.
 */
package com.garrotix.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Iv_Icon_Adapter$MyHolder_ViewBinding implements Unbinder {
  private Iv_Icon_Adapter.MyHolder target;

  public Iv_Icon_Adapter$MyHolder_ViewBinding(Iv_Icon_Adapter.MyHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    Iv_Icon_Adapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
