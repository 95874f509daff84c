/*
 * Binds the audit screen's views by id. The constructor looks up the tab strip and the pager into
 * the activity's fields, and attaches a debounced click listener on the return button that
 * forwards to onClick. unbind undoes this once by clearing the fields and the listener. A second
 * unbind throws IllegalStateException.
 */
package com.garrotix.app.other.audit.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class AuditsCompletedActivity_ViewBinding implements Unbinder {
  private AuditsCompletedActivity target;
  private View returnView;

  public AuditsCompletedActivity_ViewBinding(AuditsCompletedActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AuditsCompletedActivity_ViewBinding(final AuditsCompletedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of the wrong type, so the layout must contain
    // both ids.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

    View view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditsCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    // The listener is removed so the button no longer forwards clicks to the released activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
