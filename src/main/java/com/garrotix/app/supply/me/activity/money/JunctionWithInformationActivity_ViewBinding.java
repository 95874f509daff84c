/*
 * Binds the tab strip and view pager into the activity's fields and sends clicks on the back view
 * to its onClick through a debounced listener. unbind clears these and throws if called twice.
 */
package com.garrotix.app.supply.me.activity.money;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class JunctionWithInformationActivity_ViewBinding implements Unbinder {
  private JunctionWithInformationActivity target;

  private View view7f0a00c2;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public JunctionWithInformationActivity_ViewBinding(JunctionWithInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JunctionWithInformationActivity_ViewBinding(final JunctionWithInformationActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The back view is kept only in view7f0a00c2, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JunctionWithInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.ctl = null;
    target.vp = null;

    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
