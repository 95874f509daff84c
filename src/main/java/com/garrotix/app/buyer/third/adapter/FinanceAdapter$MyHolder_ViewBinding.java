/*
 * Fills in the seven view fields of FinanceAdapter.MyHolder from an item view and clears them on
 * unbind. Every view is required, so a layout lacking any of these ids fails at binding time.
 */
package com.garrotix.app.buyer.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class FinanceAdapter$MyHolder_ViewBinding implements Unbinder {
    private FinanceAdapter.MyHolder target;

    /**
     * Each lookup checks that the id exists and has the declared type, and a failure names the
     * field in the error.
     */
    public FinanceAdapter$MyHolder_ViewBinding(FinanceAdapter.MyHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: target is cleared first, so a repeat call throws, and then
        // every view field is nulled.
        FinanceAdapter.MyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_name = null;
        target.tv_name2 = null;
        target.tv_phone = null;
        target.tv_number = null;
        target.tv_time = null;
        target.tv_delete = null;
        target.iv_img = null;
    }
}
