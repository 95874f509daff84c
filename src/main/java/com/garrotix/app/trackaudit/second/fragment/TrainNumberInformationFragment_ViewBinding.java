/*
 * Binds a TrainNumberInformationFragment's list and hint text by id from a source view, and unbind
 * clears both fields; a second unbind throws IllegalStateException.
 */
package com.garrotix.app.trackaudit.second.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class TrainNumberInformationFragment_ViewBinding implements Unbinder {
    private TrainNumberInformationFragment target;

    /**
     * Both views are required, so a missing id fails in this constructor rather than later.
     */
    public TrainNumberInformationFragment_ViewBinding(TrainNumberInformationFragment target, View source) {
        this.target = target;
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        TrainNumberInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.tv_hint = null;
    }
}
