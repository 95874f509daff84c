/*
 * Binds a PublishToAuditAdapter.MyHolder to its role name TextView, its type TextView and one
 * plain View, all found by id under the source view. unbind sets all three back to null, and
 * calling it twice throws IllegalStateException.
 */
package com.garrotix.app.finance.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PublishToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublishToAuditAdapter.MyHolder target;

  public PublishToAuditAdapter$MyHolder_ViewBinding(PublishToAuditAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // findRequiredView only checks that the id exists and returns a plain View, so the widget
    // behind R.id.view may be of any type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    PublishToAuditAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role_name = null;
    target.tv_type = null;
    target.view = null;
  }
}
