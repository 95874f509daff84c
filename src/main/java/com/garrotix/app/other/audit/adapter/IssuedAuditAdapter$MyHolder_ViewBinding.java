/*
 * Connects the five TextView fields of IssuedAuditAdapter.MyHolder to views in an item layout and
 * later clears them again. The constructor looks each view up by id under the source view and
 * stores it on the holder. unbind drops both the holder reference and those fields, and it can run
 * only once.
 */
package com.garrotix.app.other.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class IssuedAuditAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, so a second unbind fails.
     */
    private IssuedAuditAdapter.MyHolder target;

    public IssuedAuditAdapter$MyHolder_ViewBinding(IssuedAuditAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type throws instead of
        // leaving the field null.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    }

    @Override
    public void unbind() {
        IssuedAuditAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_check = null;
    }
}
