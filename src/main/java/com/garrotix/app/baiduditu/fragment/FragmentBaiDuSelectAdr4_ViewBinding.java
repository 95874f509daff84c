/*
 * Connects the fragment to its layout: it fills the map view and move-pin fields from their ids
 * and routes clicks on the back-to-current view through a debouncing listener to the fragment's
 * onClick. unbind clears the fields and the listener.
 */
package com.garrotix.app.baiduditu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.garrotix.app.R;

public class FragmentBaiDuSelectAdr4_ViewBinding implements Unbinder {
    private FragmentBaiDuSelectAdr4 target;

    private View view7f08017a;

    public FragmentBaiDuSelectAdr4_ViewBinding(final FragmentBaiDuSelectAdr4 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if a view is missing or has the wrong type, naming the
        // field in its message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_bai_du, "field 'mMapView'", TextureMapView.class);
        target.ivMoveSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_select, "field 'ivMoveSelect'", ImageView.class);
        view7f08017a = Utils.findRequiredView(source, R.id.iv_back_current, "method 'onClick'");
        view7f08017a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentBaiDuSelectAdr4 target = this.target;
        // A second unbind throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.ivMoveSelect = null;

        view7f08017a.setOnClickListener(null);
        view7f08017a = null;
    }
}
