/*
 * Finds the banner and the two text views in BuyerDetailsActivity's layout and assigns them to its
 * fields. Clicks on Return are sent to the activity's onClick through a listener that ignores
 * quick repeats. unbind() sets those fields to null and removes the listener. A second unbind()
 * throws because target is already null.
 */
package com.garrotix.app.buyer.second.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;
import com.youth.banner.Banner;

public class BuyerDetailsActivity_ViewBinding implements Unbinder {
  private BuyerDetailsActivity target;

  private View view7f08002f;

  public BuyerDetailsActivity_ViewBinding(BuyerDetailsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyerDetailsActivity_ViewBinding(final BuyerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_name = null;
    target.tv_text = null;

    // Removes the listener so Return no longer calls into the activity once the binding is
    // cleared.
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
