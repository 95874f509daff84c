/*
 * Binds DesigningDialogAdapter.MyHolder's single tv_title field to the row view with that id. It
 * fails with IllegalStateException if the view is missing or is not a TextView. unbind clears the
 * field and throws if called a second time.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DesigningDialogAdapter$MyHolder_ViewBinding implements Unbinder {
  private DesigningDialogAdapter.MyHolder target;

  public DesigningDialogAdapter$MyHolder_ViewBinding(DesigningDialogAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DesigningDialogAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
