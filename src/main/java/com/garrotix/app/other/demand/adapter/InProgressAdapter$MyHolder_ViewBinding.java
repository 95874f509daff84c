/*
 * Looks up each view of an in-progress row by its resource id inside the given root view and
 * stores it in the matching field of an InProgressAdapter.MyHolder, then clears those fields again
 * in unbind. The constructor does every lookup at once. Unbind may run only once per binding,
 * because a second call finds the target already null and throws.
 */
package com.garrotix.app.other.demand.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  private InProgressAdapter.MyHolder target;

  public InProgressAdapter$MyHolder_ViewBinding(InProgressAdapter.MyHolder target, View source) {
    this.target = target;

    // A "required" lookup fails at once if the layout lacks the id or the view there is not of the
    // requested class, so a layout change breaks row creation rather than leaving a null field.
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.rv_confirm = Utils.findRequiredViewAsType(source, R.id.rv_confirm, "field 'rv_confirm'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, which is what makes
    // a repeated unbind throw instead of silently passing.
    InProgressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start_time = null;
    target.rv_confirm = null;
    target.tv_reason = null;
    target.rv_img = null;
    target.ll_image = null;
    target.tv_type = null;
    target.tv_cause = null;
    target.ll_document = null;
  }
}
