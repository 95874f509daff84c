/*
 * Binds JunctionInformatFragmentAdapter.MyHolder's status, subject name, order name, time and
 * check TextViews to the row layout's views. unbind nulls them so the holder no longer points at
 * those views.
 */
package com.garrotix.app.buyer.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class JunctionInformatFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private JunctionInformatFragmentAdapter.MyHolder target;

  /**
   * Runs when ButterKnife.bind is called from the holder's constructor. Each id must be present in
   * source as a TextView, or binding fails with a message naming the field.
   */
  public JunctionInformatFragmentAdapter$MyHolder_ViewBinding(
      JunctionInformatFragmentAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    JunctionInformatFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw at the check above.
    this.target = null;

    target.tv_status = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_time = null;
    target.tv_check = null;
  }
}
