/*
 * Looks up the model label and the percent input of a NeedToCompleteAdapter row, and assigns them
 * to the holder's fields. unbind nulls both fields and the holder reference, so calling it a
 * second time throws.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class NeedToCompleteAdapter$MyHolder_ViewBinding implements Unbinder {
  private NeedToCompleteAdapter.MyHolder target;

  public NeedToCompleteAdapter$MyHolder_ViewBinding(NeedToCompleteAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.et_percent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'et_percent'", EditText.class);
  }

  @Override
  public void unbind() {
    NeedToCompleteAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.et_percent = null;
  }
}
