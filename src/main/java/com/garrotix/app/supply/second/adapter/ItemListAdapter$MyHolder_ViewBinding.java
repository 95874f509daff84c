/*
 * Connects each view field of an ItemListAdapter row holder to its child view in the inflated row,
 * and clears those fields again on unbind. The constructor looks up seven ids under the source
 * view and casts each view to its field's type. unbind nulls the same seven fields and drops the
 * holder reference.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littlejie.circleprogress.CircleProgress;
import com.garrotix.app.R;

public class ItemListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ItemListAdapter.MyHolder target;

  public ItemListAdapter$MyHolder_ViewBinding(ItemListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has a different
    // class. The quoted field name is used in that failure message.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tatal = Utils.findRequiredViewAsType(source, R.id.tv_tatal, "field 'tv_tatal'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circle_progress_bar'", CircleProgress.class);
    target.image_yzf = Utils.findRequiredViewAsType(source, R.id.image_yzf, "field 'image_yzf'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemListAdapter.MyHolder target = this.target;
    // target is cleared before the fields, so unbind works once only; a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_name = null;
    target.tv_tatal = null;
    target.ll_bg = null;
    target.tv_time = null;
    target.circle_progress_bar = null;
    target.image_yzf = null;
  }
}
