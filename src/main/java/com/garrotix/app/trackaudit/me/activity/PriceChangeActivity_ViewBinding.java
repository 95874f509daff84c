/*
 * Looks up PriceChangeActivity's tab strip and pager in its window and forwards taps on Return to
 * onClick. unbind drops these links and throws if it is called again.
 */
package com.garrotix.app.trackaudit.me.activity;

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
   * Kept so that unbind can remove the listener from the Return view.
   */
  private View view7f08002f;

  public PriceChangeActivity_ViewBinding(PriceChangeActivity target) {
    // Searches the decor view, so setContentView must have been called.
    this(target, target.getWindow().getDecorView());
  }

  public PriceChangeActivity_ViewBinding(final PriceChangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when a view with this id is missing or is not a SlidingTabLayout.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // Taps that come before the previous one is handled are dropped, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PriceChangeActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    // Removing the listener ends the Return view's reference to the activity through the anonymous
    // class.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
