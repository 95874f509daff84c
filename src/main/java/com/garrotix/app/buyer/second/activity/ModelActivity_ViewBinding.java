/*
 * Binds ModelActivity's xrv field and sends clicks on Return and tv_submit to its onClick; unbind
 * nulls xrv, removes both listeners and throws if called twice.
 */
package com.garrotix.app.buyer.second.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ModelActivity_ViewBinding implements Unbinder {
  private ModelActivity target;

  private View view7f08002f;

  /**
   * Kept so unbind can detach the listener from tv_submit, which has no activity field.
   */
  private View viewTvSubmit;

  public ModelActivity_ViewBinding(ModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelActivity_ViewBinding(final ModelActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at once unless the view under xrv is a RecyclerView.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModelActivity target = this.target;
    // Reached on a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    // Both listeners are removed, so later clicks no longer reach the finished activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
