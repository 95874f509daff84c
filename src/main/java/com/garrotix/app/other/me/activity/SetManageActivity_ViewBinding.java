/*
 * Binds SetManageActivity's rv_list and tv_title from a root view and sends debounced taps on
 * Return and tv_quit to its onClick; unbind, allowed once, clears both fields and detaches both
 * listeners.
 */
package com.garrotix.app.other.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class SetManageActivity_ViewBinding implements Unbinder {
  private SetManageActivity target;

  private View view7f08002f;

  private View view7f0803df;

  public SetManageActivity_ViewBinding(SetManageActivity target) {
    // ButterKnife.bind(this) in SetManageActivity.onCreate comes after setContentView, so the
    // decor view already holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  public SetManageActivity_ViewBinding(final SetManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here, so rv_list must be an XRecyclerView in
    // the layout.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_quit and Return share onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view7f0803df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetManageActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_title = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f0803df.setOnClickListener(null);
    view7f0803df = null;
  }
}
