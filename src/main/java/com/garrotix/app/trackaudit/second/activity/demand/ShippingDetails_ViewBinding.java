/*
 * Connects the bound fields of ShippingDetails to views found under a source view and sends clicks
 * on the back button to its onClick; unbind reverses both. Every lookup is a required one, so a
 * missing id fails at bind time, with the field description passed as text used in that failure.
 * Twenty-two fields are bound, and only one view gets a click listener.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ShippingDetails_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ShippingDetails target;

  /**
   * The back button's view, kept only so unbind can remove its listener.
   */
  private View view7f08002f;

  public ShippingDetails_ViewBinding(ShippingDetails target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field lookup checks both presence and type, so a view of the wrong class also fails here,
   * not later in onSuccess.
   */
  public ShippingDetails_ViewBinding(final ShippingDetails target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_site2 = Utils.findRequiredViewAsType(source, R.id.tv_site2, "field 'tv_site2'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_number_plate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tv_number_plate'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    target.ll_reject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'll_reject'", LinearLayout.class);
    target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tv_name4'", TextView.class);
    target.ll_name5 = Utils.findRequiredViewAsType(source, R.id.ll_name5, "field 'll_name5'", LinearLayout.class);
    target.tv_name5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tv_name5'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_complete_amount = Utils.findRequiredViewAsType(source, R.id.tv_complete_amount, "field 'tv_complete_amount'", TextView.class);
    target.ll_complete_amount = Utils.findRequiredViewAsType(source, R.id.ll_complete_amount, "field 'll_complete_amount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingDetails target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops holding its views after unbinding.
    target.tv_title = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_site = null;
    target.tv_site2 = null;
    target.tv_number = null;
    target.tv_name3 = null;
    target.tv_number_plate = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_end_time = null;
    target.ll_end_time = null;
    target.tv_amount = null;
    target.tv_reject = null;
    target.ll_reject = null;
    target.tv_name4 = null;
    target.ll_name5 = null;
    target.tv_name5 = null;
    target.tv_remark = null;
    target.tv_complete_amount = null;
    target.ll_complete_amount = null;

    // Removing the listener drops the view's reference to the target.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
