/*
 * Fills the check ImageView and the role-name TextView of a publish-project row from the item
 * view, and sets both to null in unbind, which throws if called a second time.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PublishProjectAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublishProjectAdapter.MyHolder target;

  public PublishProjectAdapter$MyHolder_ViewBinding(PublishProjectAdapter.MyHolder target,
      View view) {
    this.target = target;

    // The check view is cast to ImageView, so a layout with another view type under this id fails
    // here instead of later at bind time.
    target.iv_check = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishProjectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.tv_model = null;
  }
}
