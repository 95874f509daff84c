/*
 * Connects AuditsCompletedFragment's xrv and tv_hint fields to views found by id in the given root
 * view, and clears them again on unbind. Utils.findRequiredViewAsType fails with the quoted field
 * name if a view is missing or has the wrong type.
 */
package com.garrotix.app.buyer.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class AuditsCompletedFragment_ViewBinding implements Unbinder {
    private AuditsCompletedFragment target;

    /**
     * Both lookups run at construction, so the fragment's view fields are set as soon as
     * ButterKnife.bind returns.
     */
    public AuditsCompletedFragment_ViewBinding(AuditsCompletedFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        AuditsCompletedFragment target = this.target;
        // A second unbind throws, because the first one nulls target. Each binding can be released
        // once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the fragment's view fields are null, which is what setDataList's null
        // check on xrv guards against.
        target.xrv = null;
        target.tv_hint = null;
    }
}
