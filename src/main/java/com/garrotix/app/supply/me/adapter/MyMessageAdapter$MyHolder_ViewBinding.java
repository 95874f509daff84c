/*
 * Connects a MyMessageAdapter.MyHolder to its row. The constructor finds the two EditTexts and the
 * delete ImageView by id, requiring each one to exist and have that type. unbind clears all three
 * fields, and a second unbind call throws IllegalStateException.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyMessageAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.MyHolder target;

  public MyMessageAdapter$MyHolder_ViewBinding(MyMessageAdapter.MyHolder target, View source) {
    this.target = target;

    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyMessageAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_model = null;
    target.et_number = null;
    target.iv_delete = null;
  }
}
