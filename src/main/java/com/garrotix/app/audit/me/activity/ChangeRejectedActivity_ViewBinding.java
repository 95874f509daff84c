/*
 * Connects ChangeRejectedActivity's annotated view fields to views found under a root view, and
 * routes clicks on the Return view to the activity's onClick. unbind undoes both. The lookups use
 * the required variants, which fail the binding when an id is absent from the layout.
 */
package com.garrotix.app.audit.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChangeRejectedActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private ChangeRejectedActivity target;
    /**
     * Kept only so that unbind can detach the click listener from this view.
     */
    private View view7f08002f;

    public ChangeRejectedActivity_ViewBinding(ChangeRejectedActivity target) {
        // The single-argument form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeRejectedActivity_ViewBinding(final ChangeRejectedActivity target, View source) {
        this.target = target;

        View view;
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_supplier_feedback = Utils.findRequiredViewAsType(source, R.id.tv_supplier_feedback, "field 'tv_supplier_feedback'", TextView.class);
        target.tv_is_block = Utils.findRequiredViewAsType(source, R.id.tv_is_block, "field 'tv_is_block'", TextView.class);
        target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
        target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
        // The description string names the method in the failure message if the view is missing.
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        // DebouncingOnClickListener ignores clicks that follow very quickly after one it has
        // handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeRejectedActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled, so the activity stops referencing its views.
        target.tv_subject_name = null;
        target.tv_supplier = null;
        target.tv_start_time = null;
        target.tv_change = null;
        target.tv_type = null;
        target.tv_all = null;
        target.tv_name = null;
        target.tv_reason = null;
        target.tv_supplier_feedback = null;
        target.tv_is_block = null;
        target.tv_deadline = null;
        target.rv_adr = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
    }
}
