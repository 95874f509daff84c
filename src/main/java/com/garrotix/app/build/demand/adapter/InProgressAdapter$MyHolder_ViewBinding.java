/*
 * Finds the eight views of an in-progress row in its inflated layout and writes them into the
 * matching fields of InProgressAdapter.MyHolder, then clears those fields on unbind. The
 * constructor does every lookup at once, so a layout that lacks one of these ids, or holds a view
 * of another type there, fails when the holder is created rather than when it is bound.
 */
package com.garrotix.app.build.demand.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  private InProgressAdapter.MyHolder target;

  /**
   * Each quoted field name only appears in the exception message that findRequiredViewAsType
   * throws when the id is not found or the cast fails.
   */
  public InProgressAdapter$MyHolder_ViewBinding(InProgressAdapter.MyHolder target, View source) {
    this.target = target;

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
    InProgressAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second unbind hit the check above and
    // throw instead of clearing twice.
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
