/*
 * Looks up the delete icon and the name and distance TextViews of a search row and stores them on
 * the holder; unbind clears them and throws if the binding was already cleared.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SearchQueryAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchQueryAdapter.MyHolder target;

  public SearchQueryAdapter$MyHolder_ViewBinding(SearchQueryAdapter.MyHolder target, View view) {
    this.target = target;

    // Shares the tv_name and tv_km ids with the supplier-search row but uses iv_delete instead of
    // iv_check, so the two row layouts are not interchangeable.
    target.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_km = Utils.findRequiredViewAsType(view, R.id.tv_km, "field 'tv_km'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchQueryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.tv_name = null;
    target.tv_km = null;
  }
}
