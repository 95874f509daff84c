/*
 * Connects SystemMessagesActivity's xrv and tv_hint fields to their views and sends clicks on the
 * Return view to its onClick; unbind clears them and removes the listener.
 */
package com.garrotix.app.design.me.activity;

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
        // Uses the window's decor view as root, so lookups search the whole activity layout.
        this(target,target.getWindow().getDecorView());
    }
    
    public SystemMessagesActivity_ViewBinding(final SystemMessagesActivity target, View view) {
        this.target = target;
        
        // findRequiredViewAsType throws when the view is absent or of another type; the quoted
        // text names the field in that error.
        target.xrv = Utils.findRequiredViewAsType(view,R.id.xrv,"field 'xrv'",XRecyclerView.class);
        target.tv_hint = Utils.findRequiredViewAsType(view,R.id.tv_hint,"field 'tv_hint'",TextView.class);
        returnView = Utils.findRequiredView(view,R.id.Return,"method 'onClick'");
        // Ignores rapid repeat clicks before passing the click to the activity.
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessagesActivity target = this.target;
        // A second unbind throws, because the first cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            
            target.xrv = null;
            target.tv_hint = null;
            returnView.setOnClickListener(null);
            returnView = null;
        }
    }
}
