/*
 * Fills AuditsCompletedFragment's xrv and tv_hint fields from the inflated layout and fails if
 * either view is missing or has the wrong type. unbind nulls both fields again and works only
 * once; a second call throws.
 */
package com.garrotix.app.build.audit.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class AuditsCompletedFragment_ViewBinding implements Unbinder {
  private AuditsCompletedFragment target;

  public AuditsCompletedFragment_ViewBinding(AuditsCompletedFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditsCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With xrv null again, a later setDataList call on the fragment only stores its list.
    target.xrv = null;
    target.tv_hint = null;
  }
}
