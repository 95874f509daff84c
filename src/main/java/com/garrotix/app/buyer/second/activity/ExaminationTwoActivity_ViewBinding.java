/*
 * Connects an ExaminationTwoActivity to its inflated layout. The constructor finds each view by
 * resource id and stores it in the matching activity field. It also gives ten views a click
 * listener that forwards to the activity's onClick, and keeps those ten views in this object's own
 * fields. unbind later nulls the activity fields and detaches those listeners. The activity's
 * fields are populated only between construction and the single allowed unbind call; a second
 * unbind throws.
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

public class ExaminationTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses its
   * null value to detect a repeated call.
   */
  private ExaminationTwoActivity target;

  /**
   * The ten views below each received a click listener, and are kept here so unbind can remove
   * those listeners. Three of them (Return, ll_site, tv_process) have no matching activity field,
   * so this object holds the only reference the binding can use to detach them.
   */
  private View manageClickView;
  private View fourthClickView;
  private View designClickView;
  private View auditClickView;
  private View afClickView;
  private View financeClickView;
  private View butClickView;
  private View returnClickView;
  private View siteClickView;
  private View processClickView;

  /**
   * Searches the activity's window decor view, which contains the whole window hierarchy. The ids
   * are found only if the activity's content layout was set before this runs; otherwise the first
   * lookup fails.
   */
  public ExaminationTwoActivity_ViewBinding(ExaminationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is absent under source, and the typed variants
   * also fail if the view is not of the expected class. Binding is therefore all-or-nothing: a
   * layout missing any one of these ids aborts construction partway, leaving earlier fields
   * already assigned.
   */
  public ExaminationTwoActivity_ViewBinding(final ExaminationTwoActivity target, View source) {
    this.target = target;

    // The quoted description strings are used only to build the error message when a view is
    // missing or has the wrong type.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // Untyped lookup: the field is a plain View, so no cast is checked. This is used for the view,
    // view2 through view7 entries.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
    target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
    target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
    target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    // Pattern for a view that is both a field and a click target. It is found once, cast for the
    // activity field, and the uncast reference is saved for unbind before the listener is
    // attached. The description names both the field and onClick, so a missing id reports both
    // uses.
    View view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClick'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    manageClickView = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. As a result, a rapid double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the constructor's final parameter, not this.target, so clearing the field
        // in unbind does not stop clicks reaching the activity. Removing the listener in unbind is
        // what cuts this link.
        target.onClick(clicked);
      }
    });
    target.tv_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tv_manage_name'", TextView.class);
    target.tv_manage_company = Utils.findRequiredViewAsType(source, R.id.tv_manage_company, "field 'tv_manage_company'", TextView.class);
    target.tv_manage_phone = Utils.findRequiredViewAsType(source, R.id.tv_manage_phone, "field 'tv_manage_phone'", TextView.class);
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    // The local variable view is reused for every click target. Each reference is copied into its
    // own field first, so reassigning the local loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_fourth, "field 'tv_fourth' and method 'onClick'");
    target.tv_fourth = Utils.castView(view, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_developer_company = Utils.findRequiredViewAsType(source, R.id.tv_developer_company, "field 'tv_developer_company'", TextView.class);
    target.develop_phone = Utils.findRequiredViewAsType(source, R.id.develop_phone, "field 'develop_phone'", TextView.class);
    target.tv_develop_name = Utils.findRequiredViewAsType(source, R.id.tv_develop_name, "field 'tv_develop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_design, "field 'tv_design' and method 'onClick'");
    target.tv_design = Utils.castView(view, R.id.tv_design, "field 'tv_design'", TextView.class);
    designClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_design = Utils.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
    target.tv_design_name = Utils.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tv_design_name'", TextView.class);
    target.tv_design_phone = Utils.findRequiredViewAsType(source, R.id.tv_design_phone, "field 'tv_design_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tv_audit' and method 'onClick'");
    target.tv_audit = Utils.castView(view, R.id.tv_audit, "field 'tv_audit'", TextView.class);
    auditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
    target.tv_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
    target.tv_audit_phone = Utils.findRequiredViewAsType(source, R.id.tv_audit_phone, "field 'tv_audit_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_af, "field 'tv_af' and method 'onClick'");
    target.tv_af = Utils.castView(view, R.id.tv_af, "field 'tv_af'", TextView.class);
    afClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_af = Utils.findRequiredViewAsType(source, R.id.ll_af, "field 'll_af'", LinearLayout.class);
    target.tv_af_name = Utils.findRequiredViewAsType(source, R.id.tv_af_name, "field 'tv_af_name'", TextView.class);
    target.tv_af_phone = Utils.findRequiredViewAsType(source, R.id.tv_af_phone, "field 'tv_af_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tv_finance' and method 'onClick'");
    target.tv_finance = Utils.castView(view, R.id.tv_finance, "field 'tv_finance'", TextView.class);
    financeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_finance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
    target.tv_finance_name = Utils.findRequiredViewAsType(source, R.id.tv_finance_name, "field 'tv_finance_name'", TextView.class);
    target.tv_finance_company = Utils.findRequiredViewAsType(source, R.id.tv_finance_company, "field 'tv_finance_company'", TextView.class);
    target.tv_finance_phone = Utils.findRequiredViewAsType(source, R.id.tv_finance_phone, "field 'tv_finance_phone'", TextView.class);
    // A LinearLayout container is made clickable here. onClick receives the layout itself, so the
    // activity must tell clicks apart by the view it is handed, not by its type.
    view = Utils.findRequiredView(source, R.id.ll_but, "field 'll_but' and method 'onClick'");
    target.ll_but = Utils.castView(view, R.id.ll_but, "field 'll_but'", LinearLayout.class);
    butClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
    target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
    target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
    target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
    target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
    target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
    target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
    target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    // Both rv and rv_confirm are bound only as RecyclerView instances; nothing here sets an
    // adapter or layout manager.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
    target.rv_confirm = Utils.findRequiredViewAsType(source, R.id.rv_confirm, "field 'rv_confirm'", RecyclerView.class);
    target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // Return, ll_site and tv_process are bound only for clicks, with no activity field. The
    // description therefore mentions just the method, and the saved click view is the sole handle
    // kept for them.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    siteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_process, "method 'onClick'");
    processClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Tears down the binding, and may succeed once. The target is read into a local and the field is
   * cleared before any other work, so a second call sees null and throws at once. For example,
   * calling unbind twice clears everything on the first call and throws IllegalStateException on
   * the second without touching any view.
   */
  @Override
  public void unbind() {
    ExaminationTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set by the constructor is nulled. This lets the activity stop
    // referencing the view hierarchy even if the activity object outlives its views. Activity code
    // that reads these fields after unbind will get null.
    target.tv_type = null;
    target.tv_subject_name = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.view = null;
    target.tv_name2 = null;
    target.ll_name2 = null;
    target.view2 = null;
    target.tv_name3 = null;
    target.ll_name3 = null;
    target.view3 = null;
    target.tv_expect_total = null;
    target.tv_developer = null;
    target.tv_subject_address = null;
    target.tv_subject_type = null;
    target.tv_model = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_add = null;
    target.tv_manage = null;
    target.tv_manage_name = null;
    target.tv_manage_company = null;
    target.tv_manage_phone = null;
    target.ll_up_data = null;
    target.tv_fourth = null;
    target.tv_developer_company = null;
    target.develop_phone = null;
    target.tv_develop_name = null;
    target.tv_design = null;
    target.ll_design = null;
    target.tv_design_name = null;
    target.tv_design_phone = null;
    target.tv_audit = null;
    target.ll_audit = null;
    target.tv_audit_name = null;
    target.tv_audit_phone = null;
    target.tv_af = null;
    target.ll_af = null;
    target.tv_af_name = null;
    target.tv_af_phone = null;
    target.tv_finance = null;
    target.ll_finance = null;
    target.tv_finance_name = null;
    target.tv_finance_company = null;
    target.tv_finance_phone = null;
    target.ll_but = null;
    target.tv_way = null;
    target.ll_with_rates = null;
    target.tv_rates = null;
    target.tv_with_rates = null;
    target.ll_with_aging = null;
    target.tv_aging = null;
    target.tv_with_aging = null;
    target.ll_compensate = null;
    target.tv_compe = null;
    target.tv_compensate = null;
    target.ll_comp = null;
    target.tv_quit = null;
    target.tv_comp = null;
    target.ll_explain = null;
    target.tv_explain = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.rv = null;
    target.ll_project = null;
    target.rv_confirm = null;
    target.ll_document = null;
    target.tv_review = null;
    target.tv_complete = null;
    target.tv_change = null;
    target.tv_balance = null;

    // Listeners are detached through the saved view references rather than the activity fields.
    // Those fields were just nulled, and three click targets never had one. Detaching matters
    // because each anonymous listener holds the activity, so a view that outlived the binding
    // would otherwise keep the activity reachable and still deliver clicks to it.
    manageClickView.setOnClickListener(null);
    manageClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    designClickView.setOnClickListener(null);
    designClickView = null;
    auditClickView.setOnClickListener(null);
    auditClickView = null;
    afClickView.setOnClickListener(null);
    afClickView = null;
    financeClickView.setOnClickListener(null);
    financeClickView = null;
    butClickView.setOnClickListener(null);
    butClickView = null;
    // The three click-only views are released the same way as the others; after this point the
    // binding keeps no references to any view.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    siteClickView.setOnClickListener(null);
    siteClickView = null;
    processClickView.setOnClickListener(null);
    processClickView = null;
  }
}
