/*
 * Looks up the single tv_name TextView of a CheckListAdapter.MyHolder by id and sets it back to
 * null on unbind. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.garrotix.app.build.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class CheckListAdapter$MyHolder_ViewBinding implements Unbinder {
    private CheckListAdapter.MyHolder target;

    public CheckListAdapter$MyHolder_ViewBinding(CheckListAdapter.MyHolder target, View source) {
        this.target = target;

        // Fails during construction if the row layout has no TextView with this id.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckListAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
    }
}
