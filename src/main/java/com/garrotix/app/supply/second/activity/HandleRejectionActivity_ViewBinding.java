/*
 * Points HandleRejectionActivity's list field at its view and sends clicks on the Return and
 * tv_quit views to the activity's single onClick, which tells them apart by id; unbind clears the
 * field and both listeners.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HandleRejectionActivity_ViewBinding implements Unbinder {
  private HandleRejectionActivity target;

  private View view7f0a00c2;

  private View view7f0a00e4;

  public HandleRejectionActivity_ViewBinding(HandleRejectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its view is missing, so the layout must contain rv_list, Return and
   * tv_quit.
   */
  public HandleRejectionActivity_ViewBinding(final HandleRejectionActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners call the same method; the switch in onClick chooses between finishing and
    // sending the tip request.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandleRejectionActivity target = this.target;
    // Fails on a second call instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
  }
}
