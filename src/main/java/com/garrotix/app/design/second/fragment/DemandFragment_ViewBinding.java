/*
 * Connects DemandFragment's list and hint fields to the views with matching ids under the given
 * root, failing if either view is missing or has another type, and clears both fields on unbind.
 */
package com.garrotix.app.design.second.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class DemandFragment_ViewBinding implements Unbinder {
    private DemandFragment target;

    public DemandFragment_ViewBinding(DemandFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        DemandFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.tv_hint = null;
    }
}
