/*
 * Wires the fragment's views for ButterKnife: the constructor looks up the map view and the
 * move-select icon, throwing if either id is absent, and routes clicks on the back-to-current
 * button to the fragment's onClick through a debouncing listener. unbind clears those fields and
 * the listener.
 */
package com.garrotix.app.baiduditu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.garrotix.app.R;

public class FragmentBaiDuSelectAdr5_ViewBinding implements Unbinder {
  private FragmentBaiDuSelectAdr5 target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View view7f08017a;

  public FragmentBaiDuSelectAdr5_ViewBinding(final FragmentBaiDuSelectAdr5 target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_bai_du, "field 'mMapView'", TextureMapView.class);
    target.ivMoveSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_select, "field 'ivMoveSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_current, "method 'onClick'");
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBaiDuSelectAdr5 target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivMoveSelect = null;

    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
