/*
 * Fills the eight view fields of InProgressAdapter.MyHolder from its row layout and clears them
 * again. The constructor looks each view up by id under the given root and casts it to the field's
 * type. unbind must come after the constructor and runs at most once, because it drops the stored
 * holder before nulling the fields.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InProgressAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  private InProgressAdapter.MyHolder target;

  @UiThread
  public InProgressAdapter$MyHolder_ViewBinding(InProgressAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the named
    // class. The quoted text names the field in that error.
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
  @CallSuper
  public void unbind() {
    InProgressAdapter.MyHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of nulling the
    // fields twice.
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
