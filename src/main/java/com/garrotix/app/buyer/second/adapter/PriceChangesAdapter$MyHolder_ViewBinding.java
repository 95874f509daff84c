/*
 * Looks up the seven TextViews of a price-change row inside the given item view and stores them on
 * the holder, then sets them back to null on unbind. The constructor must run before unbind, and
 * unbind can succeed only once for each binding object.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PriceChangesAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled here; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PriceChangesAdapter.MyHolder target;

  public PriceChangesAdapter$MyHolder_ViewBinding(PriceChangesAdapter.MyHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field text, when the id is absent from the
    // item view or the view is not a TextView, so the row layout must contain all seven ids.
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_percent2 = Utils.findRequiredViewAsType(view, R.id.tv_percent2, "field 'tv_percent2'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(view, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_cause = Utils.findRequiredViewAsType(view, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.tv_change2 = Utils.findRequiredViewAsType(view, R.id.tv_change2, "field 'tv_change2'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceChangesAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_percent2 = null;
    target.tv_validity = null;
    target.tv_cause = null;
    target.tv_change2 = null;
    target.tv_status = null;
  }
}
