/*
 * Injects DesignQualificationActivity's xrv and tv_hint fields and routes clicks on Return and
 * tv_add to its onClick. unbind clears both the fields and the listeners, and it can run only
 * once.
 */
package com.garrotix.app.design.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class DesignQualificationActivity_ViewBinding implements Unbinder {
    private DesignQualificationActivity target;

    private View returnView;
    private View tvAddView;

    public DesignQualificationActivity_ViewBinding(DesignQualificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DesignQualificationActivity_ViewBinding(final DesignQualificationActivity target, View source) {
        this.target = target;

        // These assignments run inside ButterKnife.bind(this) in onCreate, so xrv and tv_hint are
        // set before initRecyclerView and init use them. Each lookup throws if the id is missing
        // or the view has another type.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        returnView = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be nulled after
        // this.target is cleared.
        DesignQualificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrv = null;
        target.tv_hint = null;

        returnView.setOnClickListener(null);
        returnView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
