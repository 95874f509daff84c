/*
 * Binds the tab layout and view pager of TrainNumberInformationActivity and sends back-button
 * clicks to its onClick; unbind clears both and may run only once.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class TrainNumberInformationActivity_ViewBinding implements Unbinder {
  private TrainNumberInformationActivity target;

  private View view7f08002f;

  public TrainNumberInformationActivity_ViewBinding(TrainNumberInformationActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TrainNumberInformationActivity_ViewBinding(final TrainNumberInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Required lookup, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrainNumberInformationActivity target = this.target;
    // Guards against unbinding twice; the listener is removed afterwards so the view drops its
    // reference to the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
