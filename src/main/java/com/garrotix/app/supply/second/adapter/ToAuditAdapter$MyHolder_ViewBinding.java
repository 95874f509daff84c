/*
 * Binds the four text views of a ToAuditAdapter row holder to ids in the row layout and nulls them
 * again on unbind. Each lookup throws if its id is missing or the view is not a TextView. unbind
 * throws on a second call because target is cleared first.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ToAuditAdapter$MyHolder_ViewBinding implements Unbinder {
  private ToAuditAdapter.MyHolder target;

  @UiThread
  public ToAuditAdapter$MyHolder_ViewBinding(ToAuditAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    target.tv_aff = Utils.findRequiredViewAsType(source, R.id.tv_aff, "field 'tv_aff'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    ToAuditAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_model = null;
    target.tv_affirm = null;
    target.tv_aff = null;
    target.tv_type = null;
  }
}
