/*
 * Fills KnotParagraphListingFragment's rv_list and tv_hint from the inflated layout and fails fast
 * if either view is missing or has the wrong type. unbind releases the fragment and clears both
 * fields; it may run only once, and a second call throws IllegalStateException.
 */
package com.garrotix.app.build.audit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class KnotParagraphListingFragment_ViewBinding implements Unbinder {
  private KnotParagraphListingFragment target;

  public KnotParagraphListingFragment_ViewBinding(KnotParagraphListingFragment target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    KnotParagraphListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With rv_list null again, setDataList on the fragment only stores its list.
    target.rv_list = null;
    target.tv_hint = null;
  }
}
