/*
 * Binds WorldFirstActivity's list and hint views and routes taps on Return and tv_add to its
 * onClick through debounced listeners. unbind clears both fields, detaches both listeners, and
 * throws if it is called twice.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class WorldFirstActivity_ViewBinding implements Unbinder {
  private WorldFirstActivity target;

  private View view7f0a00c2;

  private View view7f0a018d;

  /**
   * Requires setContentView to have run first, because lookups start from the window's decor view
   * and throw when an id is missing.
   */
  public WorldFirstActivity_ViewBinding(WorldFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorldFirstActivity_ViewBinding(final WorldFirstActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add has no field on the activity, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0a018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorldFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_hint = null;

    // Removing the listeners releases the activity they capture, so its views no longer reference
    // it.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
  }
}
