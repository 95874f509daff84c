/*
 * Points NeedToCompleteActivity's list and reason fields at their views under a source view and
 * sends clicks on Return and tv_submit to the activity's onClick; unbind clears the fields,
 * detaches both listeners, and may be called only once.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class NeedToCompleteActivity_ViewBinding implements Unbinder {
  private NeedToCompleteActivity target;

  private View view7f0a00c2;

  private View view7f0a00d4;

  /**
   * Binds against the window's decor view, so setContentView must run first.
   */
  public NeedToCompleteActivity_ViewBinding(NeedToCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeedToCompleteActivity_ViewBinding(final NeedToCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either view is missing or has another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit goes through the same onClick, which validates the input before sending.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedToCompleteActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.et_reason = null;

    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
  }
}
