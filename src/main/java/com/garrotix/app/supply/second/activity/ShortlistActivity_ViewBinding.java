/*
 * Wires ShortlistActivity to its layout. The constructor resolves each required view under the
 * source hierarchy into the activity's fields and attaches debounced listeners to five views, all
 * of which forward to the activity's single onClick. One of the five, tv_process, is both stored
 * in a field and clickable; the binder alone holds the other four. It keeps the target and all
 * five views so that unbind can null every injected field and detach every listener. Build it only
 * after the content view exists, and unbind it only once.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ShortlistActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is nulled by unbind, which uses that null to detect a repeated
     * call.
     */
    private ShortlistActivity target;

    /**
     * The five views given click listeners, held so unbind can remove each listener. tv_process
     * also lives in an activity field, but the other four do not.
     */
    private View view7f0803d5;
    private View view7f08002f;
    private View view7f0801d0;
    private View view7f080407;
    private View view7f080200;

    /**
     * Searches the whole window's decor view, so it must run after setContentView or the required
     * lookups throw.
     */
    public ShortlistActivity_ViewBinding(ShortlistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's package-visible fields directly. target is final because each anonymous
     * listener captures it to call onClick.
     */
    public ShortlistActivity_ViewBinding(final ShortlistActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws IllegalStateException when its id is missing under source
        // or the view has the wrong class, with the quoted text naming the field. A layout change
        // that removes any of these ids breaks binding immediately instead of leaving a null
        // field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        // Plain findRequiredView only requires the view to exist and casts nothing.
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
        target.tv_is_rise = Utils.findRequiredViewAsType(source, R.id.tv_is_rise, "field 'tv_is_rise'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
        target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
        target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
        target.ll_with_aging = Utils.findRequiredViewAsType(source, R.id.ll_with_aging, "field 'll_with_aging'", LinearLayout.class);
        target.tv_with_rates = Utils.findRequiredViewAsType(source, R.id.tv_with_rates, "field 'tv_with_rates'", TextView.class);
        target.tv_with_aging = Utils.findRequiredViewAsType(source, R.id.tv_with_aging, "field 'tv_with_aging'", TextView.class);
        target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        // tv_process is fetched once as a plain View, so the same instance can receive the
        // listener and also be cast for the field. The description names both uses, so a missing
        // id is reported as breaking each.
        view = Utils.findRequiredView(source, R.id.tv_process, "field 'tv_process' and method 'onClick'");
        // castView throws IllegalStateException if the view under tv_process is not a TextView,
        // and the message names the field.
        target.tv_process = Utils.castView(view, R.id.tv_process, "field 'tv_process'", TextView.class);
        view7f0803d5 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // is reset on a later main-thread frame, so a quick double tap on tv_process reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners land in this one onClick, so the activity must branch on p0's
                // id to tell tv_process, Return, ll_download, tv_submit and ll_site apart.
                target.onClick(p0);
            }
        });
        // Field lookups resume after the tv_process block. Each assignment is independent, so
        // their order does not change the result.
        target.ll_contract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'll_contract'", LinearLayout.class);
        target.tv_rates = Utils.findRequiredViewAsType(source, R.id.tv_rates, "field 'tv_rates'", TextView.class);
        target.ll_with_rates = Utils.findRequiredViewAsType(source, R.id.ll_with_rates, "field 'll_with_rates'", LinearLayout.class);
        target.tv_aging = Utils.findRequiredViewAsType(source, R.id.tv_aging, "field 'tv_aging'", TextView.class);
        target.ll_compensate = Utils.findRequiredViewAsType(source, R.id.ll_compensate, "field 'll_compensate'", LinearLayout.class);
        target.tv_compe = Utils.findRequiredViewAsType(source, R.id.tv_compe, "field 'tv_compe'", TextView.class);
        target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
        target.ll_comp = Utils.findRequiredViewAsType(source, R.id.ll_comp, "field 'll_comp'", LinearLayout.class);
        target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        // The view under this id must be a NestedScrollView or a subclass, or binding throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        // Return, ll_download, tv_submit and ll_site are bound only for clicks. The binder fields
        // are the only references unbind has for removing their listeners.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
        view7f0801d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f080407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
     * Nulls every field the constructor set and detaches all five listeners, so the activity and
     * its views no longer refer to each other.
     */
    @Override
    public void unbind() {
        ShortlistActivity target = this.target;
        // Throws on a second call, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a failure in a later step still leaves the binder spent and any retry
        // throws.
        this.target = null;

        target.tv_title = null;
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
        target.tv_is_rise = null;
        target.tv_percent = null;
        target.ll_message = null;
        target.ll_document = null;
        target.rv2 = null;
        target.tv_quit = null;
        target.tv_way = null;
        target.ll_with_aging = null;
        target.tv_with_rates = null;
        target.tv_with_aging = null;
        target.ll_explain = null;
        target.tv_explain = null;
        // Only the field is cleared here. The listener on the same view is removed below through
        // the binder's separate reference to it.
        target.tv_process = null;
        target.ll_contract = null;
        target.tv_rates = null;
        target.ll_with_rates = null;
        target.tv_aging = null;
        target.ll_compensate = null;
        target.tv_compe = null;
        target.tv_compensate = null;
        target.ll_comp = null;
        target.tv_comp = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
        target.view7 = null;
        target.scrollView = null;
        target.rv_document = null;
        target.rv_img = null;

        // Each anonymous listener captures the activity, so it is detached before the binder drops
        // its own reference to the view.
        view7f0803d5.setOnClickListener(null);
        view7f0803d5 = null;
        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
        view7f0801d0.setOnClickListener(null);
        view7f0801d0 = null;
        view7f080407.setOnClickListener(null);
        view7f080407 = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
    }
}
