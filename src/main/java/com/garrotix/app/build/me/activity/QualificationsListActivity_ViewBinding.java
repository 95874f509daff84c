/*
 * Binds QualificationsListActivity's list, hint text and add button, and sends clicks on the add
 * and Return views to the activity's onClick. unbind clears those fields and removes both
 * listeners, and a second call fails with an exception.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class QualificationsListActivity_ViewBinding implements Unbinder {
  private QualificationsListActivity target;

  private View tvAddView;

  private View returnView;

  @UiThread
  public QualificationsListActivity_ViewBinding(QualificationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationsListActivity_ViewBinding(final QualificationsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // tv_add is needed both as a field, for its visibility, and as a click source, so it is found
    // once and cast.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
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
  @CallSuper
  public void unbind() {
    QualificationsListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
    target.tv_add = null;

    // Listeners are removed because they capture the activity and would keep it reachable through
    // the views.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
