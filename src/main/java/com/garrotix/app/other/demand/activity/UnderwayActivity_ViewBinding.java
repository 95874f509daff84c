/*
 * Binds UnderwayActivity's text views, layouts, plain views, progress circle and RecyclerView to
 * its fields. It also wires five views' clicks to the activity's single onClick, passing the
 * clicked view. unbind reverses both, nulling every bound field and detaching every listener. The
 * constructors are marked for the UI thread. Each lookup throws if its id is missing, so the
 * layout and this binding must change together.
 */
package com.garrotix.app.other.demand.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;
import com.garrotix.app.view.MyCircleProgress;

public class UnderwayActivity_ViewBinding implements Unbinder {
  private UnderwayActivity target;

  /**
   * The binding's own fields view through view5 hold the five click sources so unbind can detach
   * their listeners. They are separate from the activity's fields view, view2 and view3, which are
   * bound as plain Views below.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public UnderwayActivity_ViewBinding(UnderwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; a narrower view works only if it contains all of
   * them.
   */
  @UiThread
  public UnderwayActivity_ViewBinding(final UnderwayActivity target, View source) {
    this.target = target;

    // Lookups run in order, so the first missing id throws there and leaves later fields unbound.
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // view, view2 and view3 here are the activity's fields, found as plain Views without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    // circle_progress_bar is cast to MyCircleProgress, so a different view type under this id
    // fails at bind time.
    target.circle_progress_bar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circle_progress_bar'", MyCircleProgress.class);
    target.tv_expect_total2 = Utils.findRequiredViewAsType(source, R.id.tv_expect_total2, "field 'tv_expect_total2'", TextView.class);
    target.tv_actually_amount = Utils.findRequiredViewAsType(source, R.id.tv_actually_amount, "field 'tv_actually_amount'", TextView.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tv_manage_name'", TextView.class);
    target.tv_manage_company = Utils.findRequiredViewAsType(source, R.id.tv_manage_company, "field 'tv_manage_company'", TextView.class);
    target.tv_manage_phone = Utils.findRequiredViewAsType(source, R.id.tv_manage_phone, "field 'tv_manage_phone'", TextView.class);
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    target.tv_developer_company = Utils.findRequiredViewAsType(source, R.id.tv_developer_company, "field 'tv_developer_company'", TextView.class);
    target.develop_phone = Utils.findRequiredViewAsType(source, R.id.develop_phone, "field 'develop_phone'", TextView.class);
    target.tv_develop_name = Utils.findRequiredViewAsType(source, R.id.tv_develop_name, "field 'tv_develop_name'", TextView.class);
    target.ll_design = Utils.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
    target.tv_design_name = Utils.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tv_design_name'", TextView.class);
    target.tv_design_phone = Utils.findRequiredViewAsType(source, R.id.tv_design_phone, "field 'tv_design_phone'", TextView.class);
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
    target.tv_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
    target.tv_audit_phone = Utils.findRequiredViewAsType(source, R.id.tv_audit_phone, "field 'tv_audit_phone'", TextView.class);
    target.ll_af = Utils.findRequiredViewAsType(source, R.id.ll_af, "field 'll_af'", LinearLayout.class);
    target.tv_af_name = Utils.findRequiredViewAsType(source, R.id.tv_af_name, "field 'tv_af_name'", TextView.class);
    target.tv_af_phone = Utils.findRequiredViewAsType(source, R.id.tv_af_phone, "field 'tv_af_phone'", TextView.class);
    target.ll_finance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
    target.tv_finance_name = Utils.findRequiredViewAsType(source, R.id.tv_finance_name, "field 'tv_finance_name'", TextView.class);
    target.tv_finance_company = Utils.findRequiredViewAsType(source, R.id.tv_finance_company, "field 'tv_finance_company'", TextView.class);
    target.tv_finance_phone = Utils.findRequiredViewAsType(source, R.id.tv_finance_phone, "field 'tv_finance_phone'", TextView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    // ll_offer and ll_change are both fields and click sources. The looked-up view is cast into
    // the field and also kept in view4 or view5 for its listener.
    view4 = Utils.findRequiredView(source, R.id.ll_offer, "field 'll_offer' and method 'onClick'");
    target.ll_offer = Utils.castView(view4, R.id.ll_offer, "field 'll_offer'", LinearLayout.class);
    // Each click source gets a debouncing listener that forwards the clicked view to
    // target.onClick. It captures the constructor parameter, so it keeps working after this.target
    // is cleared, until unbind removes it.
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onClick'");
    target.ll_change = Utils.castView(view5, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Return, ll_site and tv_examine are looked up only for their clicks, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.tv_examine, "method 'onClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the binding; any activity code that
    // reads them after unbind gets null.
    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.view = null;
    target.tv_status = null;
    target.tv_name2 = null;
    target.ll_name2 = null;
    target.view2 = null;
    target.tv_name3 = null;
    target.ll_name3 = null;
    target.view3 = null;
    target.ll_message = null;
    target.circle_progress_bar = null;
    target.tv_expect_total2 = null;
    target.tv_actually_amount = null;
    target.tv_developer = null;
    target.tv_subject_address = null;
    target.tv_subject_type = null;
    target.tv_model = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_add = null;
    target.tv_manage_name = null;
    target.tv_manage_company = null;
    target.tv_manage_phone = null;
    target.ll_up_data = null;
    target.tv_developer_company = null;
    target.develop_phone = null;
    target.tv_develop_name = null;
    target.ll_design = null;
    target.tv_design_name = null;
    target.tv_design_phone = null;
    target.ll_audit = null;
    target.tv_audit_name = null;
    target.tv_audit_phone = null;
    target.ll_af = null;
    target.tv_af_name = null;
    target.tv_af_phone = null;
    target.ll_finance = null;
    target.tv_finance_name = null;
    target.tv_finance_company = null;
    target.tv_finance_phone = null;
    target.rv3 = null;
    target.ll_offer = null;
    target.ll_change = null;

    // Detaching the listeners removes each view's link back to the activity through the captured
    // target.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
