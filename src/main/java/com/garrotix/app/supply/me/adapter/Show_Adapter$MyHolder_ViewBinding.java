/*
 * Connects Show_Adapter.MyHolder to the five views of a show row: the constructor looks up
 * ima_icon, tv_text, tv_time, tv_delete and tv_compile by id, each checked against its view class,
 * and unbind nulls every one of them. ButterKnife.bind in MyHolder's constructor builds an
 * instance of this class.
 */
package com.garrotix.app.supply.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class Show_Adapter$MyHolder_ViewBinding implements Unbinder {
  private Show_Adapter.MyHolder target;

  @UiThread
  public Show_Adapter$MyHolder_ViewBinding(Show_Adapter.MyHolder target, View source) {
    this.target = target;

    target.ima_icon = Utils.findRequiredViewAsType(source, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_compile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tv_compile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Show_Adapter.MyHolder target = this.target;
    // Only the first unbind succeeds: target is nulled before the fields, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ima_icon = null;
    target.tv_text = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.tv_compile = null;
  }
}
