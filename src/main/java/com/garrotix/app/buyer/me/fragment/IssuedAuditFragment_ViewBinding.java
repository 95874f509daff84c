/*
 * Sets IssuedAuditFragment's xrv and tv_hint from the root view by id, and nulls them on unbind. A
 * missing or mistyped view fails the lookup, and the error names the field.
 */
package com.garrotix.app.buyer.me.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class IssuedAuditFragment_ViewBinding implements Unbinder {
    private IssuedAuditFragment target;

    /**
     * Runs inside ButterKnife.bind, so the fields are usable immediately after that call in
     * onCreateView.
     */
    public IssuedAuditFragment_ViewBinding(IssuedAuditFragment target, View source) {
        this.target = target;

        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        IssuedAuditFragment target = this.target;
        // Unbinding twice throws IllegalStateException, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Leaves the fragment's view fields null, so later code must check them before use.
        target.xrv = null;
        target.tv_hint = null;
    }
}
