/*
 * Looks up PriceChangesActivity's recycler view and hint text view inside a source view and stores
 * them in the activity's fields. It also sends clicks on the Return view to the activity's onClick
 * through a debouncing listener. unbind undoes both steps and works once per binding; a second
 * call throws.
 */
package com.garrotix.app.audit.second.activity.demand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class PriceChangesActivity_ViewBinding implements Unbinder {
  private PriceChangesActivity target;

  private View view2131230767;

  @UiThread
  public PriceChangesActivity_ViewBinding(PriceChangesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceChangesActivity_ViewBinding(final PriceChangesActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    // The Return view is kept here so that unbind can detach its listener after the target has
    // been released.
    view2131230767 = view;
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
    PriceChangesActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind stops here before touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;

    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
