/*
 * Wires a FinishedActivity to its layout and detaches it again. The constructor looks up every
 * required view under the given root, stores each one in the matching activity field, and puts a
 * click listener on four of them; each listener forwards to target.onClick. The binding also keeps
 * the activity and those four clickable views in its own fields, so unbind can null every activity
 * field, remove the listeners and drop its references. It must be built after the activity's views
 * exist, and unbind may run only once.
 */
package com.garrotix.app.buyer.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class FinishedActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value here means the bindings
   * are already gone.
   */
  private FinishedActivity target;

  /**
   * Holds the ll_but view only so that unbind can remove the listener installed on it.
   */
  private View view7f0801ba;

  /**
   * Holds the ll_fourth view for the same listener cleanup in unbind.
   */
  private View view7f0801dc;

  /**
   * Holds the Return view; the activity has no field for it, so this is the only reference the
   * binding keeps for later cleanup.
   */
  private View view7f08002f;

  /**
   * Holds the ll_site view; like Return it is kept only here, for removing its listener.
   */
  private View view7f080200;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window including
   * the content set by setContentView.
   */
  public FinishedActivity_ViewBinding(FinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup below throws if the id is missing under source or the view has the wrong
   * class; the quoted text names the field in that error. The layout must therefore contain every
   * id used here, or construction fails part way.
   */
  public FinishedActivity_ViewBinding(final FinishedActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Plain lookups from here on only assign fields; none of these views gets a listener from this
    // binding.
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", View.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.ll_contract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'll_contract'", LinearLayout.class);
    // The cast fails at bind time unless the view under rv_project is a RecyclerView.
    target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    target.tv_developer_company = Utils.findRequiredViewAsType(source, R.id.tv_developer_company, "field 'tv_developer_company'", TextView.class);
    target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    target.tv_develop_name = Utils.findRequiredViewAsType(source, R.id.tv_develop_name, "field 'tv_develop_name'", TextView.class);
    target.develop_phone = Utils.findRequiredViewAsType(source, R.id.develop_phone, "field 'develop_phone'", TextView.class);
    target.tv_design = Utils.findRequiredViewAsType(source, R.id.tv_design, "field 'tv_design'", TextView.class);
    target.tv_audit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    target.tv_af = Utils.findRequiredViewAsType(source, R.id.tv_af, "field 'tv_af'", TextView.class);
    target.tv_finance = Utils.findRequiredViewAsType(source, R.id.tv_finance, "field 'tv_finance'", TextView.class);
    // Looked up as a raw View first because the same object becomes both the ll_but field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.ll_but, "field 'll_but' and method 'onClick'");
    target.ll_but = Utils.castView(view, R.id.ll_but, "field 'll_but'", LinearLayout.class);
    // Stored so unbind can reach it even after the activity field has been nulled.
    view7f0801ba = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so onClick must branch on the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    // More plain field bindings; the order here does not matter, because each lookup is
    // independent.
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // Same two-step pattern as ll_but: one view serves as field and click source.
    view = Utils.findRequiredView(source, R.id.ll_fourth, "field 'll_fourth' and method 'onClick'");
    target.ll_fourth = Utils.castView(view, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    view7f0801dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields from ll_add to view7 are bound without listeners.
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tv_manage_name'", TextView.class);
    target.tv_manage_company = Utils.findRequiredViewAsType(source, R.id.tv_manage_company, "field 'tv_manage_company'", TextView.class);
    target.tv_manage_phone = Utils.findRequiredViewAsType(source, R.id.tv_manage_phone, "field 'tv_manage_phone'", TextView.class);
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    target.ll_design = Utils.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
    target.tv_design_name = Utils.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tv_design_name'", TextView.class);
    target.tv_design_phone = Utils.findRequiredViewAsType(source, R.id.tv_design_phone, "field 'tv_design_phone'", TextView.class);
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
    target.ll_af = Utils.findRequiredViewAsType(source, R.id.ll_af, "field 'll_af'", LinearLayout.class);
    target.ll_finance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
    target.tv_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
    target.tv_audit_phone = Utils.findRequiredViewAsType(source, R.id.tv_audit_phone, "field 'tv_audit_phone'", TextView.class);
    target.tv_af_name = Utils.findRequiredViewAsType(source, R.id.tv_af_name, "field 'tv_af_name'", TextView.class);
    target.tv_af_phone = Utils.findRequiredViewAsType(source, R.id.tv_af_phone, "field 'tv_af_phone'", TextView.class);
    target.tv_finance_name = Utils.findRequiredViewAsType(source, R.id.tv_finance_name, "field 'tv_finance_name'", TextView.class);
    target.tv_finance_company = Utils.findRequiredViewAsType(source, R.id.tv_finance_company, "field 'tv_finance_company'", TextView.class);
    target.tv_finance_phone = Utils.findRequiredViewAsType(source, R.id.tv_finance_phone, "field 'tv_finance_phone'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    // A second RecyclerView field; like rv_project it must really be a RecyclerView in the layout.
    target.rv_confirm = Utils.findRequiredViewAsType(source, R.id.rv_confirm, "field 'rv_confirm'", RecyclerView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", View.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", View.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", View.class);
    target.view7 = Utils.findRequiredViewAsType(source, R.id.view7, "field 'view7'", View.class);
    // Return is bound only for its click, with no activity field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_site is also click-only; without this listener its clicks would not reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishedActivity target = this.target;
    // A second call to unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails fast instead of nulling fields again.
    this.target = null;

    // After this point the activity's view fields are null, so activity code must not touch them
    // once unbind has run.
    target.ll_name = null;
    target.tv_developer = null;
    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.view = null;
    target.ll_name2 = null;
    target.tv_name2 = null;
    target.view2 = null;
    target.ll_name3 = null;
    target.tv_name3 = null;
    target.view3 = null;
    target.tv_subject_address = null;
    target.tv_subject_type = null;
    target.tv_model = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_balance = null;
    target.tv_change = null;
    target.tv_complete = null;
    target.tv_review = null;
    target.tv_expect_total = null;
    target.tv_way = null;
    target.tv_with_rates = null;
    target.tv_compensate = null;
    target.tv_quit = null;
    target.tv_with_aging = null;
    target.ll_with_rates = null;
    target.ll_with_aging = null;
    target.ll_compensate = null;
    target.ll_contract = null;
    target.rv_project = null;
    target.tv_fourth = null;
    target.tv_developer_company = null;
    target.tv_manage = null;
    target.tv_develop_name = null;
    target.develop_phone = null;
    target.tv_design = null;
    target.tv_audit = null;
    target.tv_af = null;
    target.tv_finance = null;
    // ll_but is nulled here on the activity, but the binding still holds the same view for
    // listener removal below.
    target.ll_but = null;
    target.tv_compe = null;
    target.tv_aging = null;
    target.tv_rates = null;
    target.tv_comp = null;
    target.ll_comp = null;
    target.ll_explain = null;
    target.tv_explain = null;
    target.ll_fourth = null;
    target.ll_add = null;
    target.tv_manage_name = null;
    target.tv_manage_company = null;
    target.tv_manage_phone = null;
    target.ll_up_data = null;
    target.ll_design = null;
    target.tv_design_name = null;
    target.tv_design_phone = null;
    target.ll_audit = null;
    target.ll_af = null;
    target.ll_finance = null;
    target.tv_audit_name = null;
    target.tv_audit_phone = null;
    target.tv_af_name = null;
    target.tv_af_phone = null;
    target.tv_finance_name = null;
    target.tv_finance_company = null;
    target.tv_finance_phone = null;
    target.ll_message = null;
    target.rv_confirm = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;

    // These four fields cannot be null here, because the constructor would have thrown before
    // finishing if any lookup failed.
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    // Return and ll_site are reachable only through these fields, so this is the only place their
    // listeners are removed.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f080200.setOnClickListener(null);
    // Once this runs, the binding holds no view or activity references.
    view7f080200 = null;
  }
}
