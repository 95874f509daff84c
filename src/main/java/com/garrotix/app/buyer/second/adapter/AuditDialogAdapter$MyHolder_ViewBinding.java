/*
 * Attaches the title TextView of an AuditDialogAdapter row to its holder and clears it on unbind.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditDialogAdapter$MyHolder_ViewBinding implements Unbinder {
  private AuditDialogAdapter.MyHolder target;

  public AuditDialogAdapter$MyHolder_ViewBinding(AuditDialogAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditDialogAdapter.MyHolder target = this.target;
    // The target is nulled before its field, so calling unbind twice throws rather than clearing a
    // stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
