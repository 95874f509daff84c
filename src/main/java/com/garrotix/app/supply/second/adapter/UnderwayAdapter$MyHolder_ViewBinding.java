/*
 * Attaches the seven text views of an UnderwayAdapter row holder to ids in its layout and releases
 * them on unbind. A lookup fails with an exception naming the field if its id is absent or holds a
 * view that is not a TextView. unbind clears target before the fields, so it works once per
 * binding and throws on any later call.
 */
package com.garrotix.app.supply.second.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class UnderwayAdapter$MyHolder_ViewBinding implements Unbinder {
  private UnderwayAdapter.MyHolder target;

  @UiThread
  public UnderwayAdapter$MyHolder_ViewBinding(UnderwayAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_percent2 = Utils.findRequiredViewAsType(source, R.id.tv_percent2, "field 'tv_percent2'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.tv_change2 = Utils.findRequiredViewAsType(source, R.id.tv_change2, "field 'tv_change2'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderwayAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_time = null;
    target.tv_percent2 = null;
    target.tv_validity = null;
    target.tv_cause = null;
    target.tv_change2 = null;
    target.tv_status = null;
  }
}
