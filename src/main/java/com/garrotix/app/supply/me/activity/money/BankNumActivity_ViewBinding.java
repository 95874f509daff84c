/*
 * Connects BankNumActivity's rv_list field and its onClick handler to the views in the layout, and
 * unbind removes that wiring again.
 */
package com.garrotix.app.supply.me.activity.money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BankNumActivity_ViewBinding implements Unbinder {
  private BankNumActivity target;

  private View view7f0a00a9;

  private View view7f0a019a;

  public BankNumActivity_ViewBinding(BankNumActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BankNumActivity_ViewBinding(final BankNumActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the description string appears in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    view7f0a00a9 = view;
    // Both Return and tv_quit call the same onClick, which switches on the view id, and the
    // debouncing listener ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankNumActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners drops this object's references to the activity and its
    // views.
    target.rv_list = null;

    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
