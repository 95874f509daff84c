/*
 * Wires Shortlist2Activity to its layout. The constructor looks up each required view in the
 * source hierarchy, stores it in the matching field of the activity, and attaches debounced click
 * listeners to two views; both listeners forward to the activity's single onClick. The binder
 * keeps the target and those two clicked views so that unbind can later null every injected field
 * on the activity and detach both listeners. Build it only after the activity's content view
 * exists, and unbind it only once.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Shortlist2Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null also marks the bindings as
     * cleared.
     */
    private Shortlist2Activity target;

    /**
     * Views that received click listeners, kept only so unbind can detach those listeners; no
     * field on the activity refers to these two.
     */
    private View view7f08002f;
    private View view7f080200;

    /**
     * Binds against the window's decor view, so the whole window is searched. If the activity has
     * not set its content view yet, the required lookups fail.
     */
    public Shortlist2Activity_ViewBinding(Shortlist2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns each found view straight into the activity's package-visible fields. target is final
     * because the anonymous listeners below capture it.
     */
    public Shortlist2Activity_ViewBinding(final Shortlist2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not the requested class, and the quoted text names the field in the message.
        // A layout that drops or retypes any of these ids therefore fails at bind time rather than
        // later with a null field.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        // Plain findRequiredView checks only that the view exists and casts nothing, so any view
        // class under this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
        target.ll_name3 = Utils.findRequiredViewAsType(source, R.id.ll_name3, "field 'll_name3'", LinearLayout.class);
        target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.ll_contract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'll_contract'", LinearLayout.class);
        target.tv_is_rise = Utils.findRequiredViewAsType(source, R.id.tv_is_rise, "field 'tv_is_rise'", TextView.class);
        target.tv_expect_total = Utils.findRequiredViewAsType(source, R.id.tv_expect_total, "field 'tv_expect_total'", TextView.class);
        target.tv_developer = Utils.findRequiredViewAsType(source, R.id.tv_developer, "field 'tv_developer'", TextView.class);
        target.tv_subject_address = Utils.findRequiredViewAsType(source, R.id.tv_subject_address, "field 'tv_subject_address'", TextView.class);
        target.tv_subject_type = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tv_subject_type'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
        target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
        target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
        target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
        target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
        target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
        target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
        target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
        target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
        target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
        target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
        target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
        target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
        // The Return view is bound only for clicks and stored in no activity field, so the
        // binder's own reference is the only handle for removing its listener later.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been reset on a later main-thread frame, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same onClick, so the activity must tell a Return click
                // from an ll_site click by p0's id.
                target.onClick(p0);
            }
        });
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
     * Releases the activity by nulling every field the constructor set and detaching both click
     * listeners, so the views and the activity stop referring to each other.
     */
    @Override
    public void unbind() {
        Shortlist2Activity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, the binder counts as spent
        // and a retry throws rather than running again.
        this.target = null;

        // Mirrors the constructor's assignments. A field added there needs a matching null here,
        // or the activity keeps holding that view after unbind.
        target.xrv = null;
        target.rv = null;
        target.tv_title = null;
        target.tv_subject_name = null;
        target.tv_name1 = null;
        target.ll_name = null;
        target.view = null;
        target.tv_model = null;
        target.ll_document = null;
        target.tv_name2 = null;
        target.ll_name2 = null;
        target.view2 = null;
        target.tv_name3 = null;
        target.ll_name3 = null;
        target.ll_message = null;
        target.view3 = null;
        target.ll_contract = null;
        target.tv_is_rise = null;
        target.tv_expect_total = null;
        target.tv_developer = null;
        target.tv_subject_address = null;
        target.tv_subject_type = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_percent = null;
        target.tv_way = null;
        target.ll_with_aging = null;
        target.tv_with_rates = null;
        target.tv_with_aging = null;
        target.ll_explain = null;
        target.tv_explain = null;
        target.tv_rates = null;
        target.ll_with_rates = null;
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
        target.rv_document = null;

        // The anonymous listeners capture the activity, so removing them breaks the path from
        // these views back to it; the binder then drops its own references.
        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
    }
}
