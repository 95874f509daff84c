/*
 * Wires eight views of a TrainNumberInformationAdapter row holder to ids in the row layout: seven
 * text views plus the linear layout around the end time. unbind clears all eight again.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TrainNumberInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private TrainNumberInformationAdapter.MyHolder target;

  @UiThread
  public TrainNumberInformationAdapter$MyHolder_ViewBinding(
      TrainNumberInformationAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_train = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tv_train'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    // This view is cast to LinearLayout, so the layout must hold that type at this id or the
    // lookup throws.
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_discard = Utils.findRequiredViewAsType(source, R.id.tv_discard, "field 'tv_discard'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainNumberInformationAdapter.MyHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_train = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_time2 = null;
    target.ll_end_time = null;
    target.tv_text = null;
    target.tv_discard = null;
  }
}
