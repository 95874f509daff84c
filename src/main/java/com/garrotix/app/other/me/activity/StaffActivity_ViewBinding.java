/*
 * Binds StaffActivity's views: the constructor finds xrv and tv_hint and assigns them into the
 * activity, and puts debounced click listeners on Return and ll_add that forward to onClick.
 * unbind undoes both. The one-argument constructor searches the window's decor view, so it has to
 * run after the layout is set.
 */
package com.garrotix.app.other.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class StaffActivity_ViewBinding implements Unbinder {
    private StaffActivity target;

    private View view1;
    private View view2;

    public StaffActivity_ViewBinding(StaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StaffActivity_ViewBinding(StaffActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        // The debouncing listener ignores a second tap arriving right after the first.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw; the fields and listeners are then
        // dropped so the views stop referring to the activity.
        StaffActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrv = null;
        target.tv_hint = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
