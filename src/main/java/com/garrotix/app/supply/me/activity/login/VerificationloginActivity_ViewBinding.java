/*
 * Links VerificationloginActivity to its layout: it assigns et_number, et_auth_code, tv_get_code
 * and tv_title to the activity's fields. Taps on five views (tv_get_code, titleBarView, tv_logon,
 * tv_login and tv_password_to_login) all go to the one onClick through debouncing listeners that
 * drop rapid repeat taps. unbind clears the four fields and the five listeners, and it may be
 * called only once.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class VerificationloginActivity_ViewBinding implements Unbinder {
  private VerificationloginActivity target;

  private View view7f08038d;

  private View view7f080318;

  private View view7f0803a2;

  private View view7f0803a1;

  private View view7f0803c5;

  public VerificationloginActivity_ViewBinding(VerificationloginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationloginActivity_ViewBinding(final VerificationloginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its view is absent, so every id used here must exist in the
    // activity's content view.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once, cast to TextView for
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f08038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // These four views are bound only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "method 'onClick'");
    view7f0803a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0803a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_to_login, "method 'onClick'");
    view7f0803c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationloginActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.et_auth_code = null;
    target.tv_get_code = null;
    target.tv_title = null;

    // Afterwards the held views have no listeners left, so they keep no reference to the activity.
    view7f08038d.setOnClickListener(null);
    view7f08038d = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0803a2.setOnClickListener(null);
    view7f0803a2 = null;
    view7f0803a1.setOnClickListener(null);
    view7f0803a1 = null;
    view7f0803c5.setOnClickListener(null);
    view7f0803c5 = null;
  }
}
