/*
 * Binds the fragment's xrv and tv_hint fields to the views with those ids under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType fails if either view is missing or
 * has another type, so the layout must contain both ids. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garrotix.app.other.audit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class TrainNumberInformationFragment_ViewBinding implements Unbinder {
  private TrainNumberInformationFragment target;

  public TrainNumberInformationFragment_ViewBinding(TrainNumberInformationFragment target,
      View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainNumberInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.tv_hint = null;
  }
}
