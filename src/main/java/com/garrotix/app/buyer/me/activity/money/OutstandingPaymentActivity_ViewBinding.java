/*
 * Looks up the payment screen's views in a given root view, stores them in the activity's fields,
 * and wires the return button to the activity's onClick. The constructors do all binding at once,
 * and unbind reverses it by nulling every field the constructor set and detaching the click
 * listener. unbind may run only once per binding, since it clears the stored target and throws if
 * the target is already gone.
 */
package com.garrotix.app.buyer.me.activity.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OutstandingPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which both reads it and clears it to mark the binding as released.
   */
  private OutstandingPaymentActivity target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View view7f08002f;

  /**
   * Uses the window's decor view as the root, so every looked-up id must exist somewhere in the
   * activity's current content.
   */
  public OutstandingPaymentActivity_ViewBinding(OutstandingPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutstandingPaymentActivity_ViewBinding(final OutstandingPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the message, so a layout change fails here rather than as a later null.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_batch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tv_batch'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_cash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
    target.tv_money4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tv_money4'", TextView.class);
    target.ll_repay = Utils.findRequiredViewAsType(source, R.id.ll_repay, "field 'll_repay'", LinearLayout.class);
    target.tv_repay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tv_repay'", TextView.class);
    target.tv_repay2 = Utils.findRequiredViewAsType(source, R.id.tv_repay2, "field 'tv_repay2'", TextView.class);
    target.rv_bucket = Utils.findRequiredViewAsType(source, R.id.rv_bucket, "field 'rv_bucket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // The debouncing listener drops clicks that arrive before a previous one has been handled,
    // then passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutstandingPaymentActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.ll_time = null;
    target.tv_time = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_batch = null;
    target.tv_price = null;
    target.ll_cash = null;
    target.tv_money = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
    target.tv_money4 = null;
    target.ll_repay = null;
    target.tv_repay = null;
    target.tv_repay2 = null;
    target.rv_bucket = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
