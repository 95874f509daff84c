/*
 * Connects DemandActivity's ctl and vp fields to views in its window and sends taps on Return to
 * its onClick. unbind undoes both links and may be called only once.
 */
package com.garrotix.app.audit.second.activity.demand;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class DemandActivity_ViewBinding implements Unbinder {
  private DemandActivity target;

  /**
   * Kept only so unbind can take the click listener off the Return view.
   */
  private View view7f08002f;

  @UiThread
  public DemandActivity_ViewBinding(DemandActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandActivity_ViewBinding(final DemandActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, code in the activity that touches ctl or vp throws.
    target.ctl = null;
    target.vp = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
