/*
 * Connects PersonnelListActivity to its layout: it binds the tab strip and the pager to their
 * fields and routes Return clicks to the activity's onClick through a debouncing listener. unbind
 * clears the fields and the listener and fails if it is called twice.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class PersonnelListActivity_ViewBinding implements Unbinder {
  private PersonnelListActivity target;

  /**
   * The Return view is kept only so unbind can detach its listener; the activity has no field for
   * it.
   */
  private View view7f08002f;

  public PersonnelListActivity_ViewBinding(PersonnelListActivity target) {
    // Looks the views up under the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelListActivity_ViewBinding(final PersonnelListActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups fail at once when the layout lacks the id or holds a different view type.
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelListActivity target = this.target;
    // target set to null marks the bindings as already cleared, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.vp = null;

    // Clearing the listener drops the link from the Return view back to the activity.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
