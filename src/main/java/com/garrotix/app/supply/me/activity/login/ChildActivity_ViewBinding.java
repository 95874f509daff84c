/*
 * Binds ChildActivity's title and list views and its two click targets by looking them up by id in
 * a source view, and reverses this in unbind. The one-argument constructor uses the window's decor
 * view as the source. Clicks on both Return and tv_quit are routed to the activity's onClick.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ChildActivity_ViewBinding implements Unbinder {
    private ChildActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view7f08002f;
    private View view7f0803df;

    public ChildActivity_ViewBinding(ChildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChildActivity_ViewBinding(final ChildActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has the wrong type; the quoted text names the
        // field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        view7f08002f = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
        view7f0803df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChildActivity target = this.target;
        // Clearing target makes unbind a one-time call; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_list = null;

        view7f08002f.setOnClickListener(null);
        view7f08002f = null;
        view7f0803df.setOnClickListener(null);
        view7f0803df = null;
    }
}
