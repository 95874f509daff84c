/*
 * Connects SetPermissionActivity's list and title fields to views in the given root view, and
 * routes clicks on the back and confirm views to the activity's single onClick, which tells them
 * apart by view id. unbind undoes all of this and may run only once.
 */
package com.garrotix.app.buyer.third.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class SetPermissionActivity_ViewBinding implements Unbinder {
    private SetPermissionActivity target;

    private View viewReturn;
    private View viewQuit;

    public SetPermissionActivity_ViewBinding(SetPermissionActivity target) {
        // With no root given, the window's decor view is searched, so the views must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SetPermissionActivity_ViewBinding(final SetPermissionActivity target, View source) {
        this.target = target;

        View view;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        viewReturn = view;
        // Both clicks go through a debouncing listener into the same onClick, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
        viewQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target has already been cleared.
        SetPermissionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_list = null;
        target.tv_title = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewQuit.setOnClickListener(null);
        viewQuit = null;
    }
}
