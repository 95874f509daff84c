/*
 * Binds the views of an AuditActivity layout to the activity's fields and routes clicks on eight
 * views to the activity's single onClick method, then undoes all of it in unbind. The constructor
 * looks up every view by id under a root view and assigns it to the matching field on the target.
 * For each clickable view it keeps a private reference in this binding, so unbind can detach the
 * listener later. unbind clears the target's fields and those listeners exactly once, which ends
 * the link between the views and the activity.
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

public class AuditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and null afterwards
     * marks the bindings as cleared, which is what makes a second unbind call fail.
     */
    private AuditActivity target;

    /**
     * Holds the eight views that receive click listeners so that unbind can remove the listeners.
     * Six of these views are also stored on the target, but the Return and ll_site views are
     * reachable only through these fields.
     */
    private View view7f08002f;
    private View view7f0803a3;
    private View view7f08038c;
    private View view7f08036e;
    private View view7f08033f;
    private View view7f08032f;
    private View view7f080386;
    private View view7f080200;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set. Otherwise the lookups in the other constructor find nothing and throw.
     */
    public AuditActivity_ViewBinding(AuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the target's fields in a fixed order and fails fast. Each findRequiredView or
     * findRequiredViewAsType call throws IllegalStateException, naming the quoted field or method,
     * if the id is missing under source. The AsType variants also throw when the view is not of
     * the requested class. A failure partway leaves the earlier fields assigned and this binding
     * incomplete.
     */
    public AuditActivity_ViewBinding(final AuditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup with a checked cast to TextView, so the field
        // receives a correctly typed view or construction stops.
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        // view, view2 and view3 are bound as plain View with no cast, so any widget type in the
        // layout with these ids is accepted.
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
        // Clickable fields take two steps. findRequiredView fetches the view, with a description
        // naming both the field and onClick, and castView then checks its type, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClick'");
        target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
        view7f0803a3 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // quick double tap on one of these views normally reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick. That
                // method has to tell the sources apart, for example by the id of p0. Adding a new
                // clickable view therefore also needs a matching case there.
                target.onClick(p0);
            }
        });
        target.tv_manage_name = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'tv_manage_name'", TextView.class);
        target.tv_manage_company = Utils.findRequiredViewAsType(source, R.id.tv_manage_company, "field 'tv_manage_company'", TextView.class);
        target.tv_manage_phone = Utils.findRequiredViewAsType(source, R.id.tv_manage_phone, "field 'tv_manage_phone'", TextView.class);
        target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
        // Follows the same lookup, cast, store and listen pattern as tv_manage. The stored
        // reference in view7f08038c is what unbind later uses to clear this listener.
        view = Utils.findRequiredView(source, R.id.tv_fourth, "field 'tv_fourth' and method 'onClick'");
        target.tv_fourth = Utils.castView(view, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
        view7f08038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_developer_company = Utils.findRequiredViewAsType(source, R.id.tv_developer_company, "field 'tv_developer_company'", TextView.class);
        target.develop_phone = Utils.findRequiredViewAsType(source, R.id.develop_phone, "field 'develop_phone'", TextView.class);
        target.tv_develop_name = Utils.findRequiredViewAsType(source, R.id.tv_develop_name, "field 'tv_develop_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_design, "field 'tv_design' and method 'onClick'");
        target.tv_design = Utils.castView(view, R.id.tv_design, "field 'tv_design'", TextView.class);
        view7f08036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_design = Utils.findRequiredViewAsType(source, R.id.ll_design, "field 'll_design'", LinearLayout.class);
        target.tv_design_name = Utils.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tv_design_name'", TextView.class);
        target.tv_design_phone = Utils.findRequiredViewAsType(source, R.id.tv_design_phone, "field 'tv_design_phone'", TextView.class);
        // tv_audit, tv_af and tv_finance below each head a section and get the same click wiring
        // as tv_design. Their LinearLayout and name or phone fields are bound without listeners.
        view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tv_audit' and method 'onClick'");
        target.tv_audit = Utils.castView(view, R.id.tv_audit, "field 'tv_audit'", TextView.class);
        view7f08033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
        target.tv_audit_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
        target.tv_audit_phone = Utils.findRequiredViewAsType(source, R.id.tv_audit_phone, "field 'tv_audit_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_af, "field 'tv_af' and method 'onClick'");
        target.tv_af = Utils.castView(view, R.id.tv_af, "field 'tv_af'", TextView.class);
        view7f08032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_af = Utils.findRequiredViewAsType(source, R.id.ll_af, "field 'll_af'", LinearLayout.class);
        target.tv_af_name = Utils.findRequiredViewAsType(source, R.id.tv_af_name, "field 'tv_af_name'", TextView.class);
        target.tv_af_phone = Utils.findRequiredViewAsType(source, R.id.tv_af_phone, "field 'tv_af_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tv_finance' and method 'onClick'");
        target.tv_finance = Utils.castView(view, R.id.tv_finance, "field 'tv_finance'", TextView.class);
        view7f080386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_finance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
        target.tv_finance_name = Utils.findRequiredViewAsType(source, R.id.tv_finance_name, "field 'tv_finance_name'", TextView.class);
        target.tv_finance_company = Utils.findRequiredViewAsType(source, R.id.tv_finance_company, "field 'tv_finance_company'", TextView.class);
        target.tv_finance_phone = Utils.findRequiredViewAsType(source, R.id.tv_finance_phone, "field 'tv_finance_phone'", TextView.class);
        // The rate, aging, compensation and explanation rows are bound as plain containers and
        // text fields. Nothing here sets their visibility or content.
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
        // view4 through view7 are untyped like view, view2 and view3, so any widget with these ids
        // satisfies the binding.
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        // Only the RecyclerView reference is bound here. Setting its layout manager and adapter is
        // left to the activity.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
        target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        // The description names only the method, because no field on the target receives this
        // view. The binding's own view7f08002f is the single place that keeps it.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_site, like Return, exists only to receive a click. Its listener is cleared through
        // view7f080200 in unbind.
        view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
        view7f080200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the bindings. It copies target to a local, nulls the field and then clears the
     * target's view fields and the stored views' listeners. A second call finds target null and
     * throws IllegalStateException rather than silently doing nothing.
     */
    @Override
    public void unbind() {
        AuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the rest of the work means that even if a later step throws,
        // the binding is already marked cleared, and a retry reports that rather than repeating
        // the work.
        this.target = null;

        // Each field assigned in the constructor is set back to null here. Code in the activity
        // that reads these fields after unbind gets null, so it must check or avoid running then.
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
        target.tv_review = null;
        target.tv_complete = null;
        target.tv_change = null;
        target.tv_balance = null;

        // Each anonymous listener captures target, so leaving it attached would keep the activity
        // reachable from its views. The listener is removed before the reference is dropped. All
        // eight stored views are handled, including Return and ll_site, which no target field ever
        // held.
        view7f0803a3.setOnClickListener(null);
        view7f0803a3 = null;
        view7f08038c.setOnClickListener(null);
        view7f08038c = null;
        view7f08036e.setOnClickListener(null);
        view7f08036e = null;
        view7f08033f.setOnClickListener(null);
        view7f08033f = null;
        view7f08032f.setOnClickListener(null);
        view7f08032f = null;
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
    }
}
