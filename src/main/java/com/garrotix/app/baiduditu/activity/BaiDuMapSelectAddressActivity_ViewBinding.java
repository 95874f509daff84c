/*
 * Connects the map activity's layout and title fields to views found by id, and routes
 * return-button clicks to the activity's onClick. Unbinding clears those fields and removes the
 * click listener.
 */
package com.garrotix.app.baiduditu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BaiDuMapSelectAddressActivity_ViewBinding implements Unbinder {
  private BaiDuMapSelectAddressActivity target;

  private View view7f0803ec;

  public BaiDuMapSelectAddressActivity_ViewBinding(BaiDuMapSelectAddressActivity target) {
    // Uses the window's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaiDuMapSelectAddressActivity_ViewBinding(final BaiDuMapSelectAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    // The clicked view is kept so that unbind can remove its listener later.
    view7f0803ec = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive together, so one tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaiDuMapSelectAddressActivity target = this.target;
    // Unbinding is allowed only once, because the target is cleared here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvTitle = null;

    // The listener is removed so that the view no longer holds a reference back to the activity.
    view7f0803ec.setOnClickListener(null);
    view7f0803ec = null;
  }
}
