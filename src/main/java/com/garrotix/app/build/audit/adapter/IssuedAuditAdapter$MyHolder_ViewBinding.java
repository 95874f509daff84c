/*
 * Binds and releases the five TextView fields of an IssuedAuditAdapter.MyHolder. The constructor
 * looks each view up by id in the given row view and assigns it to the holder. unbind later clears
 * those fields and the stored target, so each instance can be unbound only once.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class IssuedAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private IssuedAuditAdapter.MyHolder target;

  @UiThread
  public IssuedAuditAdapter$MyHolder_ViewBinding(IssuedAuditAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view is not
    // a TextView, so the layout must contain all five ids.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuedAuditAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_check = null;
  }
}
