/*
 * Extends the parent binding with the two rejection text views. The parent binds its fields first,
 * then this class adds tv_rejected_people and tv_reason. unbind clears these two before delegating
 * to the parent.
 */
package com.garrotix.app.buyer.me.activity.money;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BeenRejectedActivity_ViewBinding extends AlreadyPassedActivity_ViewBinding {
  /**
   * Separate from the parent's target; null here means this level was already unbound.
   */
  private BeenRejectedActivity target;

  public BeenRejectedActivity_ViewBinding(BeenRejectedActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BeenRejectedActivity_ViewBinding(BeenRejectedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_rejected_people = Utils.findRequiredViewAsType(source, R.id.tv_rejected_people, "field 'tv_rejected_people'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    BeenRejectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rejected_people = null;
    target.tv_reason = null;

    super.unbind();
  }
}
