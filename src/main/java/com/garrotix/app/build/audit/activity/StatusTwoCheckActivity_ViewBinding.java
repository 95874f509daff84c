/*
 * Connects StatusTwoCheckActivity's annotated fields to views in its layout and routes clicks to
 * its onClick. The constructor resolves each id under a root view, assigns the fields and
 * remembers the two clickable views. unbind reverses this once, nulling the fields and detaching
 * both listeners. Both clickable views share the single onClick, which tells them apart by id.
 */
package com.garrotix.app.build.audit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class StatusTwoCheckActivity_ViewBinding implements Unbinder {
    private StatusTwoCheckActivity target;

    public StatusTwoCheckActivity_ViewBinding(StatusTwoCheckActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public StatusTwoCheckActivity_ViewBinding(StatusTwoCheckActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails while binding in onCreate rather than later.
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        // ll_site is both a field and a click target. The view is looked up once, then cast for
        // the field and kept in llSiteView for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_site, "field 'll_site' and method 'onClick'");
        target.ll_site = Utils.castView(view, R.id.ll_site, "field 'll_site'", LinearLayout.class);
        llSiteView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap does not start the map screen twice.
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
        target.tv_auditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tv_auditor'", TextView.class);
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // Return has no field; its view is kept only so unbind can detach the listener.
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
        // A second unbind fails fast instead of clearing the views twice.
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
        target.tv_auditor = null;
        target.rv_img = null;
        target.rv_list = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        llSiteView.setOnClickListener(null);
        llSiteView = null;
        returnView.setOnClickListener(null);
        returnView = null;
    }

    private View llSiteView;
    private View returnView;
}
