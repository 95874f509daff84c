/*
 * Fills the four TextView fields of a StatusOfCheckAdapter.MyHolder by id from its row view and
 * clears them again on unbind. Construction throws if any id is missing or is not a TextView.
 * unbind throws IllegalStateException once the target has already been cleared, so each binding is
 * released once.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusOfCheckAdapter$MyHolder_ViewBinding implements Unbinder {
  private StatusOfCheckAdapter.MyHolder target;

  @UiThread
  public StatusOfCheckAdapter$MyHolder_ViewBinding(StatusOfCheckAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusOfCheckAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields is what lets a repeat unbind be detected.
    this.target = null;

    target.tv_model = null;
    target.tv_amount = null;
    target.tv_complete_amount = null;
    target.tv_price = null;
  }
}
