/*
 * Wires CompletedActivity's view fields and click handling to a view tree, and later undoes that
 * wiring. The constructor looks up each id under a root view and stores it in the activity's
 * field. It routes taps on ima_icon, Return and tv_examine to the activity's onClick. unbind()
 * nulls those fields, detaches the listeners and may run only once per instance.
 */
package com.garrotix.app.design.second.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class CompletedActivity_ViewBinding implements Unbinder {
  private CompletedActivity target;

  /**
   * Each view that got a click listener is kept here so unbind() can detach the listener from the
   * exact view it was set on.
   */
  private View view7f080161;

  private View view7f08002f;

  private View view7f08037f;

  public CompletedActivity_ViewBinding(CompletedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompletedActivity_ViewBinding(final CompletedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception quoting the given description if the id is absent
    // under source or the view is of another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_off = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tv_off'", TextView.class);
    target.tv_predict = Utils.findRequiredViewAsType(source, R.id.tv_predict, "field 'tv_predict'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    // ima_icon is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examine, "method 'onClick'");
    view7f08037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletedActivity target = this.target;
    // A second unbind() reaches this throw, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_time = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_off = null;
    target.tv_predict = null;
    target.ll_fourth = null;
    target.tv_special = null;
    target.ima_icon = null;
    target.rv = null;

    // Clearing the listeners removes the anonymous listeners, each of which holds target, from the
    // views.
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f08037f.setOnClickListener(null);
    view7f08037f = null;
  }
}
