/*
 * Connects the six TextView fields of ListingFragmentAdapter.MyHolder to views in an item layout
 * and clears them again. The constructor looks up each view by id under source and assigns it to
 * the holder. unbind reverses this exactly once: it nulls its own target first and throws if
 * called again.
 */
package com.garrotix.app.other.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ListingFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
    private ListingFragmentAdapter.MyHolder target;

    public ListingFragmentAdapter$MyHolder_ViewBinding(ListingFragmentAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view that is not a TextView throws rather
        // than leaving a null field.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    }

    @Override
    public void unbind() {
        ListingFragmentAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_subject_name = null;
        target.tv_order_name = null;
        target.tv_supplier_name = null;
        target.tv_time = null;
        target.tv_check = null;
    }
}
