/*
 * Binds tv_name and tv_check of OfferInformationAdapter.MyHolder by id from the row view and
 * clears both in unbind. unbind must follow the constructor and may run only once.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OfferInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private OfferInformationAdapter.MyHolder target;

  @UiThread
  public OfferInformationAdapter$MyHolder_ViewBinding(OfferInformationAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from source or its view is not a TextView; the quoted name
    // appears in that message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferInformationAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_check = null;
  }
}
