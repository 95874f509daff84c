/*
 * Binds the icon and name views of a FileAdapter row holder by id, and unbind nulls them so the
 * holder lets go of both views.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class FileAdapter$MyHolder_ViewBinding implements Unbinder {
    private FileAdapter.MyHolder target;

    public FileAdapter$MyHolder_ViewBinding(FileAdapter.MyHolder target, View source) {
        this.target = target;

        target.icon_icon = Utils.findRequiredViewAsType(source, R.id.icon_icon, "field 'icon_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        FileAdapter.MyHolder target = this.target;
        // A second unbind throws here, because the first one already cleared the target; this
        // keeps binding and release paired one to one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_icon = null;
        target.tv_name = null;
    }
}
