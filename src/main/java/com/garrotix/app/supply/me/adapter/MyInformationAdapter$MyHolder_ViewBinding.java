/*
 * Connects a MyInformationAdapter.MyHolder to its row. The constructor looks up the two required
 * TextViews tv_model and tv_number by id, and unbind clears both fields. Once unbind has run,
 * calling it again throws IllegalStateException.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyInformationAdapter.MyHolder target;

  public MyInformationAdapter$MyHolder_ViewBinding(MyInformationAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInformationAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_number = null;
  }
}
