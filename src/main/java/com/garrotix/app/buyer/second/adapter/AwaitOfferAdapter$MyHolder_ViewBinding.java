/*
 * Connects an AwaitOfferAdapter row's two nested lists, its supplier and percent texts, and its
 * image and document containers to holder fields, looking each up by id and type, and nulls them
 * all on unbind.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AwaitOfferAdapter$MyHolder_ViewBinding implements Unbinder {
  private AwaitOfferAdapter.MyHolder target;

  public AwaitOfferAdapter$MyHolder_ViewBinding(AwaitOfferAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes this constructor
    // throw instead of leaving a null field.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AwaitOfferAdapter.MyHolder target = this.target;
    // Only one unbind is allowed; the target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.tv_name = null;
    target.tv_percent = null;
    target.rv_document = null;
    target.ll_image = null;
    target.ll_document = null;
  }
}
