/*
 * Binds SystemMessagesActivity's xrv list and tv_hint text view from its layout, and routes Return
 * clicks to the activity's onClick. unbind clears both fields and the listener, and throws if it
 * is called again after the first time.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class SystemMessagesActivity_ViewBinding implements Unbinder {

    private SystemMessagesActivity target;

    private View returnView;

    public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(target,target.getWindow().getDecorView());
    }

    public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target, View source) {
        this.target = target;

        // xrv must be an XRecyclerView in the layout, or the lookup throws.
        target.xrv=Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint=Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.tv_hint = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
