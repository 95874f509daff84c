/*
 * Connects BuyerServiceActivity to its layout. The constructor looks up the three contact
 * TextViews and the back control under the given root, stores the TextViews in the activity's
 * fields, and sends every click on these four views to the activity's single onClick. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BuyerServiceActivity_ViewBinding implements Unbinder {
  private BuyerServiceActivity target;

  /**
   * Each of these holds one clickable view so unbind can remove its listener later.
   */
  private View view7f0900ac;

  private View view7f0906d3;

  private View view7f0906d5;

  private View view7f0906d1;

  @UiThread
  public BuyerServiceActivity_ViewBinding(BuyerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerServiceActivity_ViewBinding(final BuyerServiceActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, cast for the field, then reused for the click listener. A
    // missing view, or one that is not a TextView, throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view7f0906d3 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap dials or copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onClick'");
    target.tv_wx = Utils.castView(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0900ac = view;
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
    BuyerServiceActivity target = this.target;
    // Guards against a second unbind, after which target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_qq = null;
    target.tv_wx = null;

    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
