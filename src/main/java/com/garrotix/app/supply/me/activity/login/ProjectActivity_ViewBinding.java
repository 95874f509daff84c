/*
 * Binds ProjectActivity's hint TextView and RecyclerView by id and wires the back and quit views
 * to its onClick through DebouncingOnClickListener. The clicked views are held in fields so unbind
 * can remove their listeners. unbind clears the target first and throws if it is called again.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  private View view2131230767;

  private View view2131231711;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error raised when the id is missing or has
    // another type.
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view2131231711 = view;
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
    ProjectActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.rv_list = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
  }
}
