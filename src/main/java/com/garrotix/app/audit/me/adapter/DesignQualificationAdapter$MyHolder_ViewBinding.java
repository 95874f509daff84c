/*
 * Connects each of the six views in a DesignQualificationAdapter.MyHolder row to its layout id,
 * and releases them again. The constructor finds each id under the source view and stores the
 * typed result in the holder's field. unbind then nulls those same fields and drops the holder, so
 * it can succeed only once per binding.
 */
package com.garrotix.app.audit.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DesignQualificationAdapter$MyHolder_ViewBinding implements Unbinder {
  private DesignQualificationAdapter.MyHolder target;

  public DesignQualificationAdapter$MyHolder_ViewBinding(
      DesignQualificationAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted field name appears in that error, so a wrong layout fails here rather than later.
    target.ima_icon = Utils.findRequiredViewAsType(source, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_partition = Utils.findRequiredViewAsType(source, R.id.tv_partition, "field 'tv_partition'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_compile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tv_compile'", TextView.class);
  }

  @Override
  public void unbind() {
    DesignQualificationAdapter.MyHolder target = this.target;
    // target is cleared on the next line, so a second unbind call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ima_icon = null;
    target.tv_text = null;
    target.tv_partition = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.tv_compile = null;
  }
}
