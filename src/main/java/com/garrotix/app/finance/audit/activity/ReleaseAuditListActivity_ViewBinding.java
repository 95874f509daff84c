/*
 * Binds ReleaseAuditListActivity's tab layout and pager fields from a source view and sends clicks
 * on the return view to its onClick. The one-argument constructor uses the window's decor view as
 * the source, and each lookup throws if a required view is missing. unbind clears both fields and
 * the listener, and it throws if called a second time.
 */
package com.garrotix.app.finance.audit.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class ReleaseAuditListActivity_ViewBinding implements Unbinder {
    private ReleaseAuditListActivity target;

    /**
     * The return view has no field on the target. It is kept here only so that unbind can detach
     * its click listener.
     */
    private View viewReturn;

    public ReleaseAuditListActivity_ViewBinding(ReleaseAuditListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseAuditListActivity_ViewBinding(final ReleaseAuditListActivity target, View source) {
        this.target = target;
        View view;
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseAuditListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        viewReturn.setOnClickListener(null);
        viewReturn = null;
    }
}
