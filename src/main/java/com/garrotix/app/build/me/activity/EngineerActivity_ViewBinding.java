/*
 * Binds EngineerActivity's recycler, hint and add-button fields to the views with matching ids
 * under a source view, sends clicks on the add and Return views to its onClick, and undoes all of
 * this in unbind. The two listener views are held in fields so unbind can detach them later.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class EngineerActivity_ViewBinding implements Unbinder {
  private EngineerActivity target;

  private View tvAddView;

  private View returnView;

  public EngineerActivity_ViewBinding(EngineerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EngineerActivity_ViewBinding(final EngineerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // type, naming the field in the message.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops a rapid second click, so one tap cannot start the add screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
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
    EngineerActivity target = this.target;
    // A second unbind fails here, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
    target.tv_add = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous classes.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
