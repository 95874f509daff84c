/*
 * Connects a TrainNumberInformationAdapter.MyHolder to the seven text views and one LinearLayout
 * of its row, and releases them later. The constructor looks up every view by id in the given row
 * view with ButterKnife's required lookup, which throws when an id is absent or the view has
 * another type. ll_end_time is the only field taken as a LinearLayout. unbind clears the stored
 * target before nulling the eight holder fields, so it can succeed only once per binding.
 */
package com.garrotix.app.finance.audit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TrainNumberInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private TrainNumberInformationAdapter.MyHolder target;

  public TrainNumberInformationAdapter$MyHolder_ViewBinding(TrainNumberInformationAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_train = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tv_train'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.ll_end_time = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_discard = Utils.findRequiredViewAsType(source, R.id.tv_discard, "field 'tv_discard'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are nulled, so a repeated call finds null and throws
    // IllegalStateException.
    TrainNumberInformationAdapter.MyHolder target = this.target;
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
