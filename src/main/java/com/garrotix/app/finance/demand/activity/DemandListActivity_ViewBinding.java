/*
 * Connects DemandListActivity to its views. It looks up the tab strip and the pager by id, stores
 * them in the activity's fields, and routes clicks on the Return view to the activity's onClick
 * through a debouncing listener. unbind undoes all of this once by clearing the fields and the
 * listener.
 */
package com.garrotix.app.finance.demand.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class DemandListActivity_ViewBinding implements Unbinder {
  private DemandListActivity target;

  private View view7f0900c1;

  public DemandListActivity_ViewBinding(DemandListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DemandListActivity_ViewBinding(final DemandListActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Kept in view7f0900c1 so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandListActivity target = this.target;
    // The first unbind nulls target, so any second call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
