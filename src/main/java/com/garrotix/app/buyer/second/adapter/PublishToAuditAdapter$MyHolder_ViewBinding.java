/*
 * Binds the role-name and status TextViews and a plain View of an audit row, and sets all three to
 * null on unbind, which throws on a second call.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PublishToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublishToAuditAdapter.MyHolder target;

  public PublishToAuditAdapter$MyHolder_ViewBinding(PublishToAuditAdapter.MyHolder target,
      View view) {
    this.target = target;

    target.tv_role_name = Utils.findRequiredViewAsType(view, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Uses findRequiredView instead of the typed variant because the field is a plain View and
    // needs no cast.
    target.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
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
