/*
 * Binds and releases the name and money TextViews of PopupWindowAdapter.MyHolder. The constructor
 * finds each required view by id under source, and unbind nulls them once, throwing on a repeat
 * call.
 */
package com.garrotix.app.other.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PopupWindowAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, which is how a second unbind is detected.
     */
    private PopupWindowAdapter.MyHolder target;

    public PopupWindowAdapter$MyHolder_ViewBinding(PopupWindowAdapter.MyHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindowAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_money = null;
    }
}
