/*
 * Binds the five TextViews of a completed-audit row holder (status, title, name, time and action
 * text) from the row view, and nulls them again on unbind. Each lookup throws if the row layout
 * lacks its id. That means the layout and this list must change together.
 */
package com.garrotix.app.other.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AuditsCompletedAdapter$MyHolder_ViewBinding implements Unbinder {
    private AuditsCompletedAdapter.MyHolder target;

    public AuditsCompletedAdapter$MyHolder_ViewBinding(AuditsCompletedAdapter.MyHolder target, View source) {
        this.target = target;

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    }

    @Override
    public void unbind() {
        AuditsCompletedAdapter.MyHolder target = this.target;
        // Clearing this.target before the fields makes a second unbind fail at the check above
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_check = null;
    }
}
