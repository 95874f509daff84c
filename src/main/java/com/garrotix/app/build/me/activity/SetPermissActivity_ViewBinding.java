/*
 * Connects SetPermissActivity to its layout. The constructor looks up the required rv_list and
 * tv_title views under the source view and routes clicks on Return and tv_quit to target.onClick
 * through debouncing listeners. unbind undoes this.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class SetPermissActivity_ViewBinding implements Unbinder {
  private SetPermissActivity target;

  private View view2131230767;

  private View view2131231711;

  public SetPermissActivity_ViewBinding(SetPermissActivity target) {
    // With no source given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SetPermissActivity_ViewBinding(final SetPermissActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
  public void unbind() {
    SetPermissActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_title = null;

    // Removing the listeners stops the clicked views from keeping a reference to the activity.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
  }
}
