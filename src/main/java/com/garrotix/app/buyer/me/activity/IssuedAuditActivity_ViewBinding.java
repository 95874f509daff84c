/*
 * Wires IssuedAuditActivity's tab strip and pager fields and its Return click, and releases them
 * in unbind; the one-argument constructor searches the activity's decor view.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrotix.app.R;

public class IssuedAuditActivity_ViewBinding implements Unbinder {
    private IssuedAuditActivity target;

    private View viewReturn;

    public IssuedAuditActivity_ViewBinding(IssuedAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IssuedAuditActivity_ViewBinding(final IssuedAuditActivity target, View source) {
        this.target = target;

        View view;
        // Throws if either id is absent or holds a view of another type.
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IssuedAuditActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctl = null;
        target.vp = null;

        // Removing the listener means the view no longer holds a path back to the activity.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
    }
}
