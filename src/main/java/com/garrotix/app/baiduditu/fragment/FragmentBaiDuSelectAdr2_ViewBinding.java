/*
 * Connects a FragmentBaiDuSelectAdr2 to its inflated views. The constructor looks up the map view
 * and the centre pin, failing if either id is missing or has another type, and sends clicks on the
 * back-to-current button to the fragment's onClick through a debouncing listener. unbind clears
 * these references exactly once.
 */
package com.garrotix.app.baiduditu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.garrotix.app.R;

public class FragmentBaiDuSelectAdr2_ViewBinding implements Unbinder {
  private FragmentBaiDuSelectAdr2 target;

  private View view2131231098;

  public FragmentBaiDuSelectAdr2_ViewBinding(final FragmentBaiDuSelectAdr2 target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_bai_du, "field 'mMapView'", TextureMapView.class);
    target.ivMoveSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_select, "field 'ivMoveSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_current, "method 'onClick'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBaiDuSelectAdr2 target = this.target;
    // A second unbind call throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivMoveSelect = null;

    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
