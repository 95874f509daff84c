/*
 * Binds two TextViews and one plain View of a PublishToAuditAdapter.MyHolder from its row view,
 * and clears all three on unbind, after which a further unbind throws.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PublishToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private PublishToAuditAdapter.MyHolder target;

  @UiThread
  public PublishToAuditAdapter$MyHolder_ViewBinding(PublishToAuditAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_role_name = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // This lookup uses findRequiredView rather than the typed variant, so any View class is
    // accepted, but the id must still exist in the layout.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishToAuditAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role_name = null;
    target.tv_type = null;
    target.view = null;
  }
}
