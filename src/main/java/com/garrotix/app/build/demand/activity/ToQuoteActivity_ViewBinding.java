/*
 * Connects a quote screen's widgets to the fields of a ToQuoteActivity and routes taps on the back
 * button and the site row to its onClick. The constructor finds each id under a root view and
 * stores the typed result in the matching field. It then installs debounced click listeners and
 * keeps those two views in its own fields. unbind undoes the work once: it clears the stored
 * activity, nulls each field it filled, and detaches both listeners so the views no longer reach
 * the activity.
 */
package com.garrotix.app.build.demand.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToQuoteActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding is already released,
     * and a further unbind throws.
     */
    private ToQuoteActivity target;

    /**
     * This private view3 is the back button and is a different field from target.view3, which the
     * constructor fills with the view of id view3.
     */
    private View view3;
    /**
     * The site row, kept so unbind can remove its listener.
     */
    private View view4;

    /**
     * Uses the activity window's decor view as the search root, so call it only after the activity
     * has set its content view.
     */
    public ToQuoteActivity_ViewBinding(ToQuoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent under source, naming the quoted field or
     * method in the message; the typed form also fails if the view is not of the given class. A
     * layout missing any of these ids therefore fails at bind time rather than later on use.
     */
    public ToQuoteActivity_ViewBinding(final ToQuoteActivity target, View source) {
        this.target = target;

        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        // Plain View fields are found without a type check.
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
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        // tv_quote_time_limit and tv_subtrancion_time are bound here but not in the offer screen's
        // binding; the rest of the set matches it.
        target.tv_quote_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_quote_time_limit, "field 'tv_quote_time_limit'", TextView.class);
        target.tv_subtrancion_time = Utils.findRequiredViewAsType(source, R.id.tv_subtrancion_time, "field 'tv_subtrancion_time'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        // Only the RecyclerView reference is stored; adapter and layout manager are not set here.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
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
        target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
        // The method description marks this lookup as a click target rather than a field.
        view3 = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        // A debounced listener ignores a tap that lands while another debounced click is being
        // processed, then passes the tapped view to onClick.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shares onClick with the back button; the activity branches on the view id.
        view4 = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the bindings; calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ToQuoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else so that a second call always meets the check above.
        this.target = null;

        // Clearing each field lets the views be collected even if the activity object outlives its
        // window.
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
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_quote_time_limit = null;
        target.tv_subtrancion_time = null;
        target.tv_model = null;
        target.rv = null;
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
        target.ll_project = null;

        // Both anonymous listeners capture target, so detaching them removes that link from these
        // views back to the activity.
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
