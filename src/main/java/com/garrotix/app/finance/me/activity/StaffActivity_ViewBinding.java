/*
 * Connects StaffActivity's views and clicks for ButterKnife. The constructor finds the list and
 * hint views and stores them in the activity's fields. It also attaches listeners to the Return
 * and ll_add views that forward clicks to the activity's onClick. unbind undoes all of this, which
 * is why the two clickable views are kept.
 */
package com.garrotix.app.finance.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class StaffActivity_ViewBinding implements Unbinder {
  private StaffActivity target;

  private View viewReturn;

  private View viewAdd;

  public StaffActivity_ViewBinding(StaffActivity target) {
    // Without a given root, views are looked up in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StaffActivity_ViewBinding(final StaffActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // The debouncing listener drops a repeat click that comes before it re-enables, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
