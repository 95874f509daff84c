/*
 * Wires StatusTwoCheckActivity's view fields and click handlers to the views in its layout, and
 * undoes that wiring in unbind. The constructor looks up each id under a root view, assigns the
 * typed view to the activity field, and routes clicks on ll_site, ima_icon and Return to the
 * activity's onClick. The three clickable views are kept here so that unbind can remove their
 * listeners after it nulls the activity's fields.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusTwoCheckActivity_ViewBinding implements Unbinder {

    private StatusTwoCheckActivity target;

    private View llSiteView;
    private View imaIconView;
    private View returnView;

    public StatusTwoCheckActivity_ViewBinding(StatusTwoCheckActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target,target.getWindow().getDecorView());
    }

    public StatusTwoCheckActivity_ViewBinding(StatusTwoCheckActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view has another type. A layout
        // change that drops one of these ids therefore breaks binding.
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        // ll_site is both a field and a click target, so the view is fetched once, cast for the
        // field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_site, "field 'll_site' and method 'onClick'");
        target.ll_site = Utils.castView(view, R.id.ll_site, "field 'll_site'", LinearLayout.class);
        llSiteView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens only one map screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
        target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
        imaIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_check_user = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tv_check_user'", TextView.class);
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // Return has a click handler but no field, so its view is kept only in returnView.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StatusTwoCheckActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_subject_name = null;
        target.tv_order_name = null;
        target.tv_supplier = null;
        target.tv_start_time = null;
        target.tv_site = null;
        target.ll_site = null;
        target.tv_instructions = null;
        target.ll_image = null;
        target.tv_reason = null;
        target.tv_name = null;
        target.ima_icon = null;
        target.tv_check_user = null;
        target.rv_img = null;
        target.rv_list = null;

        // The listeners are removed so that these views no longer hold references back to the
        // activity.
        llSiteView.setOnClickListener(null);
        llSiteView = null;
        imaIconView.setOnClickListener(null);
        imaIconView = null;
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
