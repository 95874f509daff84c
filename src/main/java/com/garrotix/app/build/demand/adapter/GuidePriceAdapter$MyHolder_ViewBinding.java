/*
 * Assigns the model and price text views of one guide-price row to a GuidePriceAdapter.MyHolder,
 * and nulls them in unbind(). A missing id or a view of the wrong class throws during binding. A
 * second unbind() call throws IllegalStateException.
 */
package com.garrotix.app.build.demand.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class GuidePriceAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  private GuidePriceAdapter.MyHolder target;

  @UiThread
  public GuidePriceAdapter$MyHolder_ViewBinding(GuidePriceAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePriceAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_money = null;
  }
}
