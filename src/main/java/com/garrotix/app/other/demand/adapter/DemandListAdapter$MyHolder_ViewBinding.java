/*
 * Attaches a DemandListAdapter.MyHolder to the nine views of one list row and later lets go of
 * them. The constructor finds each view by id inside the row view and casts it to the field's
 * type, so the holder's fields are filled before any data is bound. unbind sets every field back
 * to null.
 */
package com.garrotix.app.other.demand.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DemandListAdapter$MyHolder_ViewBinding implements Unbinder {
  private DemandListAdapter.MyHolder target;

  public DemandListAdapter$MyHolder_ViewBinding(DemandListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if source has no view with that id or
    // the view has another type, so the row layout must contain all nine ids.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.tv_predict = Utils.findRequiredViewAsType(source, R.id.tv_predict, "field 'tv_predict'", TextView.class);
    target.tv_accomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'tv_accomplish'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DemandListAdapter.MyHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_title = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.ll_progress = null;
    target.tv_predict = null;
    target.tv_accomplish = null;
    target.tv_status = null;
    target.tv_time = null;
  }
}
