/*
 * Connects CustomFragment's list, hint and add-button fields to views in its layout, and sends
 * taps on the add button to the fragment's onClick. The button uses a DebouncingOnClickListener,
 * which ignores rapid repeated taps. unbind clears the fields, removes the listener from the kept
 * view, and throws if it is called twice.
 */
package com.garrotix.app.build.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  private View llAddView;

  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    // The view is kept in its own field so unbind can still reach it and remove the listener after
    // ll_add has been cleared.
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
    target.ll_add = null;

    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // to the fragment.
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
