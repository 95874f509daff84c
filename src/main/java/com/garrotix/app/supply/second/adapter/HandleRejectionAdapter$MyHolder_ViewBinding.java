/*
 * Binds the nine text views of a HandleRejectionAdapter row holder by their ids when the holder is
 * built, and unbind sets each one back to null. Both methods have to cover the same fields, so
 * that every view assigned in the constructor is also released.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class HandleRejectionAdapter$MyHolder_ViewBinding implements Unbinder {
    private HandleRejectionAdapter.MyHolder target;

    public HandleRejectionAdapter$MyHolder_ViewBinding(HandleRejectionAdapter.MyHolder target, View source) {
        this.target = target;

        // Each call fails at once if the row layout lacks that id or the view there is not a
        // TextView, and the quoted field name goes into the message.
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
        target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field first means a repeated call hits the
        // exception instead of clearing a holder twice.
        HandleRejectionAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number = null;
        target.tv_time = null;
        target.tv_percent = null;
        target.tv_validity = null;
        target.tv_cause = null;
        target.tv_change = null;
        target.tv_staff = null;
        target.tv_end_time = null;
        target.tv_reason = null;
    }
}
