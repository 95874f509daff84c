/*
 * Looks up WaitingForActivity's submit button, quote list and empty-state text in a view tree,
 * stores them in its fields, and sends clicks on the submit and Return views to its onClick;
 * unbind clears all of these again.
 */
package com.garrotix.app.buyer.second.activity.demand;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class WaitingForActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private WaitingForActivity target;

  private View tvSubmitView;
  private View returnView;

  public WaitingForActivity_ViewBinding(WaitingForActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingForActivity_ViewBinding(final WaitingForActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops clicks that arrive before the previous click is handled, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_quote = Utils.findRequiredViewAsType(source, R.id.rv_quote, "field 'rv_quote'", RecyclerView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    // Return is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.rv_quote = null;
    target.tv_reject = null;

    // Listeners are removed before the view references are dropped, so views that outlive the
    // binding stop calling the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
