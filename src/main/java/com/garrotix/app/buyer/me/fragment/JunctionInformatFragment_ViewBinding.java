/*
 * Binds JunctionInformatFragment's tv_hint and rv_list by id from the given view, and nulls them
 * on unbind. The lookups fail with the field name if a view is missing or has a different type.
 */
package com.garrotix.app.buyer.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class JunctionInformatFragment_ViewBinding implements Unbinder {
    private JunctionInformatFragment target;

    /**
     * Both fields are assigned during ButterKnife.bind, before init runs in onCreateView.
     */
    public JunctionInformatFragment_ViewBinding(JunctionInformatFragment target, View source) {
        this.target = target;

        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JunctionInformatFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these makes setDataList's rv_list check return early after unbinding.
        target.tv_hint = null;
        target.rv_list = null;
    }
}
