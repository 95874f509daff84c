/*
 * Connects the seven views of a WaitingForAdapter row holder to the ids in the row layout: a check
 * icon, two nested RecyclerViews, two text views and two LinearLayout sections. unbind sets them
 * all back to null.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class WaitingForAdapter$MyHolder_ViewBinding implements Unbinder {
  private WaitingForAdapter.MyHolder target;

  public WaitingForAdapter$MyHolder_ViewBinding(WaitingForAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    // rv_img and rv_document are looked up as RecyclerView, so in the layout they must be that
    // type or the lookup throws.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitingForAdapter.MyHolder target = this.target;
    // A cleared binding keeps no target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.rv_img = null;
    target.tv_name = null;
    target.tv_percent = null;
    target.rv_document = null;
    target.ll_image = null;
    target.ll_document = null;
  }
}
