/*
 * Looks up FragmentBaiDuSelectAdr's address list, search list, map view, search field and city
 * text inside a source view. It sends debounced clicks from the city text, the back-to-current
 * view and the clear-search view to the fragment's single onClick, which has to tell them apart by
 * view id. unbind nulls the five fields and detaches all three listeners; a second call throws.
 */
package com.garrotix.app.baiduditu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garrotix.app.R;

public class FragmentBaiDuSelectAdr_ViewBinding implements Unbinder {
  private FragmentBaiDuSelectAdr target;

  private View viewTvCity;

  private View viewIvBackCurrent;

  private View viewIvClearSearch;

  public FragmentBaiDuSelectAdr_ViewBinding(final FragmentBaiDuSelectAdr target, View source) {
    this.target = target;

    View view;
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'mRV'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_bai_du, "field 'mMapView'", MapView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_search_address = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'rv_search_address'", RecyclerView.class);
    // tv_city is both a field and a click source: the view is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is stored in the field.
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for each clickable view, so each one is saved in its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.iv_back_current, "method 'onClick'");
    viewIvBackCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onClick'");
    viewIvClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentBaiDuSelectAdr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.mRV = null;
    target.mMapView = null;
    target.et_search = null;
    target.rv_search_address = null;
    target.tv_city = null;

    // Listeners are removed through the stored views, because only tv_city among them is also a
    // fragment field.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvBackCurrent.setOnClickListener(null);
    viewIvBackCurrent = null;
    viewIvClearSearch.setOnClickListener(null);
    viewIvClearSearch = null;
  }
}
