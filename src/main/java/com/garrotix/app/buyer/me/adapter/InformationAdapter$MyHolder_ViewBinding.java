/*
 * Attaches InformationAdapter.MyHolder's title, time, delete and button views from the row layout,
 * and releases them in unbind.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private InformationAdapter.MyHolder target;

  public InformationAdapter$MyHolder_ViewBinding(InformationAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The delete view is fetched without a type cast because the holder declares it as a plain
    // View. The other three are cast to TextView.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.tv_but = Utils.findRequiredViewAsType(source, R.id.tv_but, "field 'tv_but'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.delete = null;
    target.tv_but = null;
  }
}
