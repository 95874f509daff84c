/*
 * Generated ButterKnife binder for BankCardInformationActivity. The constructor finds the seven
 * TextViews and the back control in the window's decor view, assigns them to the activity's fields
 * and routes back clicks to onClick. unbind clears those fields and detaches the listener.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class BankCardInformationActivity_ViewBinding implements Unbinder {
  private BankCardInformationActivity target;

  private View returnView;

  public BankCardInformationActivity_ViewBinding(BankCardInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardInformationActivity_ViewBinding(final BankCardInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tv_yh'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_ird = Utils.findRequiredViewAsType(source, R.id.tv_ird, "field 'tv_ird'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    // Kept in returnView only so unbind can remove the listener later; the back control has no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardInformationActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_yh = null;
    target.tv_account = null;
    target.tv_ird = null;
    target.tv_site = null;
    target.tv_phone = null;
    target.tv_set = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
