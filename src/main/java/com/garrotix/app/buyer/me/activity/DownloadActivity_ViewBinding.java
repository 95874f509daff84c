/*
 * Attaches DownloadActivity's two image views and routes clicks on the Return view to its onClick
 * through a debouncing listener; unbind reverses this once and throws if it is called again.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * Holds the Return view only so unbind can remove its click listener.
   */
  private View view7f08002f;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.icon_icon = Utils.findRequiredViewAsType(source, R.id.icon_icon, "field 'icon_icon'", ImageView.class);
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
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.iv_icon = null;
    target.icon_icon = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
