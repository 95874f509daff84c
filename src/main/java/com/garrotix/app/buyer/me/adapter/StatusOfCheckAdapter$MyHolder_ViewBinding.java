/*
 * Binds and clears the four text views of a StatusOfCheckAdapter.MyHolder. The constructor looks
 * up each view in the row view by id as a TextView and assigns it to the holder field. unbind
 * nulls those fields once.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusOfCheckAdapter$MyHolder_ViewBinding implements Unbinder {
  private StatusOfCheckAdapter.MyHolder target;

  public StatusOfCheckAdapter$MyHolder_ViewBinding(StatusOfCheckAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view found is not a
    // TextView.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusOfCheckAdapter.MyHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_amount = null;
    target.tv_complete_amount = null;
    target.tv_price = null;
  }
}
