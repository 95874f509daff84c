/*
 * Wires AuditsCompletedActivity to its layout. The constructor finds the tab strip and pager under
 * the given root, which defaults to the window's decor view, and routes clicks on R.id.Return to
 * target.onClick. unbind reverses this and may run only once.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class AuditsCompletedActivity_ViewBinding implements Unbinder {
  private AuditsCompletedActivity target;

  private View view7f0900ac;

  @UiThread
  public AuditsCompletedActivity_ViewBinding(AuditsCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditsCompletedActivity_ViewBinding(final AuditsCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Only this listener's view is kept, so unbind can detach it later. A missing view throws here
    // at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0900ac = view;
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
    AuditsCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
