/*
 * Finds StaffFragment's tab strip and pager by id when bound, failing if either is missing or has
 * the wrong type, and sets both fields to null on unbind. A second unbind throws because target
 * has already been cleared.
 */
package com.garrotix.app.buyer.third.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class StaffFragment_ViewBinding implements Unbinder {
  private StaffFragment target;

  public StaffFragment_ViewBinding(StaffFragment target, View source) {
    this.target = target;

    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;
  }
}
