/*
 * Binds the InProgressAdapter row holder's start time, reason, image list, image container, status
 * and rejection views, and unbind clears all six. It can run only once per binding.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class InProgressAdapter$MyHolder_ViewBinding implements Unbinder {
    private InProgressAdapter.MyHolder target;

    public InProgressAdapter$MyHolder_ViewBinding(InProgressAdapter.MyHolder target, View source) {
        this.target = target;

        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        // The image list is looked up as a RecyclerView and its container as a LinearLayout, so
        // the layout must declare those view types under these ids.
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is moved into a local and the field nulled before clearing, so a second call
        // throws instead of repeating the work.
        InProgressAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_start_time = null;
        target.tv_reason = null;
        target.rv_img = null;
        target.ll_image = null;
        target.tv_type = null;
        target.tv_cause = null;
    }
}
