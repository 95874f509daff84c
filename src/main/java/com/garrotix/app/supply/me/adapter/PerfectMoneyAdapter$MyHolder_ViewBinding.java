/*
 * Connects a PerfectMoneyAdapter.MyHolder to its row. The constructor finds the model TextView,
 * the nested RecyclerView rv_adr and the radio buttons rb and rb_1 by id, each required and cast
 * to the type shown. unbind clears all four fields and drops the holder reference, so a second
 * unbind throws.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PerfectMoneyAdapter$MyHolder_ViewBinding implements Unbinder {
  private PerfectMoneyAdapter.MyHolder target;

  public PerfectMoneyAdapter$MyHolder_ViewBinding(PerfectMoneyAdapter.MyHolder target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup fails right away, and its message names
    // the field.
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PerfectMoneyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.rv_adr = null;
    target.rb = null;
    target.rb_1 = null;
  }
}
