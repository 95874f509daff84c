/*
 * Binds a BeenRejectedActivity's layout to the fields that activity declares with @BindView.
 * Twenty-nine views, including the rejection rows tv_rejected_people and tv_reason, are looked up
 * under a source view and assigned. Only Return gets a click listener, which forwards to onClick.
 * unbind undoes this once by nulling every field and detaching that listener, and a second call
 * throws.
 */
package com.garrotix.app.other.audit.activity.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BeenRejectedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind and used to detect a repeated unbind.
   */
  private BeenRejectedActivity target;

  /**
   * Return view, kept only so unbind can remove its listener.
   */
  private View view7f08002f;

  public BeenRejectedActivity_ViewBinding(BeenRejectedActivity target) {
    // Searching from the decor view requires setContentView to have run, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BeenRejectedActivity_ViewBinding(final BeenRejectedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException, with
    // the quoted field name in the message.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    // These two rows exist only in the rejected layout and receive the rejecting role and the
    // rejection reason from the detail reply.
    target.tv_rejected_people = Utils.findRequiredViewAsType(source, R.id.tv_rejected_people, "field 'tv_rejected_people'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_check_user = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tv_check_user'", TextView.class);
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    // The four divider views are bound as plain View, so any widget with that id passes; the
    // activity toggles their visibility per pay_type.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Return needs no field, only the click routed to onClick, where it finishes the activity.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // The debounced listener captures target, so until unbind the Return view keeps the activity
    // reachable; rapid repeat taps are dropped until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BeenRejectedActivity target = this.target;
    // A repeated unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity release its views; code running after unbind
    // sees null in these fields.
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_supplier = null;
    target.tv_time = null;
    target.tv_total_amount = null;
    target.tv_money = null;
    target.tv_with_aging = null;
    target.tv_with_rates = null;
    target.ll_with_aging = null;
    target.tv_way = null;
    target.tv_explain = null;
    target.ll_explain = null;
    target.tv_rejected_people = null;
    target.tv_reason = null;
    target.tv_check_user = null;
    target.ll_with_rates = null;
    target.tv_rates = null;
    target.tv_aging = null;
    target.ll_compensate = null;
    target.tv_compe = null;
    target.tv_compensate = null;
    target.ll_comp = null;
    target.tv_quit = null;
    target.tv_comp = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.rv_list = null;

    // Detaching the listener removes the last link from the Return view to the activity.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
