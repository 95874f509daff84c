/*
 * Looks up FragmentBaiDuSelectAdr3's map view and marker image inside the given source view, and
 * routes debounced clicks on the back-to-current view to the fragment's onClick. There is no
 * decor-view constructor, so the caller supplies the root view. unbind nulls the fields and
 * detaches the listener, and throws if it is called a second time.
 */
package com.garrotix.app.baiduditu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.garrotix.app.R;

public class FragmentBaiDuSelectAdr3_ViewBinding implements Unbinder {
  private FragmentBaiDuSelectAdr3 target;

  private View viewIvBackCurrent;

  public FragmentBaiDuSelectAdr3_ViewBinding(final FragmentBaiDuSelectAdr3 target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_bai_du, "field 'mMapView'", TextureMapView.class);
    target.ivMoveSelect = Utils.findRequiredViewAsType(source, R.id.iv_move_select, "field 'ivMoveSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_current, "method 'onClick'");
    // Kept so that unbind can remove the listener after the fragment reference is gone.
    viewIvBackCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBaiDuSelectAdr3 target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivMoveSelect = null;

    viewIvBackCurrent.setOnClickListener(null);
    viewIvBackCurrent = null;
  }
}
