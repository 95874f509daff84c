/*
 * Binds the three views of a DocumentAdapter row holder by looking up each id under the row's root
 * view, and unbind nulls them again so the holder stops referring to those views.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DocumentAdapter$MyHolder_ViewBinding implements Unbinder {
    private DocumentAdapter.MyHolder target;

    public DocumentAdapter$MyHolder_ViewBinding(DocumentAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class fails here, and the
        // quoted field name appears in the error.
        target.icon_icon = Utils.findRequiredViewAsType(source, R.id.icon_icon, "field 'icon_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        DocumentAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_icon = null;
        target.tv_name = null;
        target.iv_delete = null;
    }
}
