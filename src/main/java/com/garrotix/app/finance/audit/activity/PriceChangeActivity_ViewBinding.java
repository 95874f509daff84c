/*
 * Binds a PriceChangeActivity to its layout. It finds the required SlidingTabLayout and ViewPager
 * in a source view, assigns them to the activity, and sends Return clicks through a debouncing
 * listener to onClick. unbind releases those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.garrotix.app.finance.audit.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class PriceChangeActivity_ViewBinding implements Unbinder {
  private PriceChangeActivity target;

  /**
   * The Return view has no field in the activity, so it is held here for unbind.
   */
  private View view2131231099;

  public PriceChangeActivity_ViewBinding(PriceChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceChangeActivity_ViewBinding(final PriceChangeActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check.
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view2131231099.setOnClickListener(null);
    view2131231099 = null;
  }
}
