/*
 * Connects SearchFileActivity to its layout: it looks up the recycler view and tip text inside a
 * root view, and sends return and confirm taps to onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * the click listeners; each view must exist, or the lookups fail.
 */
package com.garrotix.app.test.searchfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  private View tvReturnView;
  private View tvConfirmView;

  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    // Views are looked up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFileActivity_ViewBinding(final SearchFileActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFileActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_tip = null;

    // Listeners are removed from the kept views so they no longer hold the activity.
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
