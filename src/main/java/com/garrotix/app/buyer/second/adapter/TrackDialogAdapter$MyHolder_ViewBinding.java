/*
 * Binds the single title text view of a TrackDialogAdapter row holder to its layout id, nulls it
 * on unbind, and throws IllegalStateException on a second unbind.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TrackDialogAdapter$MyHolder_ViewBinding implements Unbinder {
  private TrackDialogAdapter.MyHolder target;

  public TrackDialogAdapter$MyHolder_ViewBinding(TrackDialogAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_title or that view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackDialogAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
