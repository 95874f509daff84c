/*
 * Binds MapActivity's views. The constructor looks up tv_site and the Return view in the given
 * root, failing if either is missing, and sends Return clicks through a debouncing listener to
 * MapActivity.onClick. unbind clears both and may run only once.
 */
package com.garrotix.app.baidumap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view7f08002f;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
