/*
 * Fills KnotParagraphListingFragment's rv_list and tv_hint from the inflated layout, throwing with
 * the field's name if either view is missing, and clears both fields on unbind.
 */
package com.garrotix.app.finance.audit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class KnotParagraphListingFragment_ViewBinding implements Unbinder {
  private KnotParagraphListingFragment target;

  @UiThread
  public KnotParagraphListingFragment_ViewBinding(KnotParagraphListingFragment target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied and nulled before the fields are cleared, so a second unbind throws instead
    // of clearing again.
    KnotParagraphListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_hint = null;
  }
}
