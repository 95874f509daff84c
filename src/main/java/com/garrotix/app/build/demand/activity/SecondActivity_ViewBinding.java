/*
 * Connects SecondActivity's tab strip and pager fields, and the click handler of its Return view,
 * to views found in a given tree, and undoes both in unbind(). The one-argument constructor uses
 * the window's decor view as that tree. unbind() nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.garrotix.app.build.demand.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class SecondActivity_ViewBinding implements Unbinder {
  private SecondActivity target;

  private View view;

  public SecondActivity_ViewBinding(SecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondActivity_ViewBinding(final SecondActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    // Kept in a field so unbind() can detach this listener; the local of the same name is used
    // only during construction.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view.setOnClickListener(null);
    view = null;
  }
}
