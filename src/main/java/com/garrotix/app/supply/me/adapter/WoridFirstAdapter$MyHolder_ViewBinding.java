/*
 * Wires a WoridFirstAdapter.MyHolder to its row view. The constructor finds seven TextViews by id
 * in source and assigns them to the holder's fields, and unbind nulls the same seven. Lookups
 * throw an IllegalStateException when an id is missing or the view is not a TextView.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class WoridFirstAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind reads it into a local, clears it, then
   * clears the holder's fields, so a second call throws.
   */
  private WoridFirstAdapter.MyHolder target;

  public WoridFirstAdapter$MyHolder_ViewBinding(WoridFirstAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_amend = Utils.findRequiredViewAsType(source, R.id.tv_amend, "field 'tv_amend'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    WoridFirstAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_account = null;
    target.tv_default = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.tv_amend = null;
    target.tv_check = null;
  }
}
