/*
 * Connects an InformationAdapter.MyHolder to its row view. The constructor looks up four child
 * views by id in the source view and stores them in the holder's fields, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor uses this class, so the ids and field
 * names here must match the holder's annotations.
 */
package com.garrotix.app.supply.me.adapter;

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
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.tv_but = Utils.findRequiredViewAsType(source, R.id.tv_but, "field 'tv_but'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.delete = null;
    target.tv_but = null;
  }
}
