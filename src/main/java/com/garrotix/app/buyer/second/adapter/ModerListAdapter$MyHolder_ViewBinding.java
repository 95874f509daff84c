/*
 * Binds tv_model of ModerListAdapter.MyHolder from the row view by id and nulls it in unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ModerListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ModerListAdapter.MyHolder target;

  @UiThread
  public ModerListAdapter$MyHolder_ViewBinding(ModerListAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if tv_model is missing from the layout or is not a TextView.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModerListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
  }
}
