/*
 * Wires the activity's Butter Knife fields and click handler to views found under a source view,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * source. The required lookups throw when a view is missing, naming the field in the message.
 * unbind works once; a second call throws.
 */
package com.garrotix.app.buyer.second.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class QuoteInformationActivity_ViewBinding implements Unbinder {
  private QuoteInformationActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view7f08002f;

  public QuoteInformationActivity_ViewBinding(QuoteInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteInformationActivity_ViewBinding(final QuoteInformationActivity target, View source) {
    this.target = target;

    View view;
    target.rv_quote = Utils.findRequiredViewAsType(source, R.id.rv_quote, "field 'rv_quote'", RecyclerView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_quote = null;
    target.tv_reject = null;

    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
