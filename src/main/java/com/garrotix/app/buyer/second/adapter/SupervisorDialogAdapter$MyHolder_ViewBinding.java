/*
 * Finds the single title TextView of a supervisor row in the item view and stores it on the
 * holder; unbind sets it to null and throws if the binding was already cleared.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SupervisorDialogAdapter$MyHolder_ViewBinding implements Unbinder {
  private SupervisorDialogAdapter.MyHolder target;

  public SupervisorDialogAdapter$MyHolder_ViewBinding(SupervisorDialogAdapter.MyHolder target,
      View view) {
    this.target = target;

    // If the layout lacks tv_title, this constructor throws before the holder can be used.
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SupervisorDialogAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
