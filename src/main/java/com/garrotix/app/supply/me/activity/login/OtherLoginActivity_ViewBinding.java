/*
 * Wires OtherLoginActivity's views to its fields and click handling through ButterKnife. The
 * constructor looks up each required view in the source hierarchy and stores the phone, password,
 * title, logon and short-message views on the activity. It also hooks five views to one shared
 * onClick through debouncing listeners. unbind reverses this once: it clears the activity fields,
 * detaches every listener and drops its own references.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class OtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private OtherLoginActivity target;

  /**
   * These view references are kept only so unbind can detach the listeners; Return, tv_login and
   * tv_cause have no activity field, so these are their only handle.
   */
  private View tvLogonView;

  private View tvShortMessageView;

  private View returnView;

  private View tvLoginView;

  private View tvCauseView;

  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OtherLoginActivity_ViewBinding(final OtherLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both stored and clickable is found once and then cast, so a wrong view type
    // is reported against the field name given in the string.
    view = Utils.findRequiredView(source, R.id.tv_logon, "field 'tv_logon' and method 'onClick'");
    target.tv_logon = Utils.castView(view, R.id.tv_logon, "field 'tv_logon'", TextView.class);
    tvLogonView = view;
    // Every listener forwards to the same target.onClick, which must tell the sources apart by
    // view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_message, "field 'tv_short_message' and method 'onClick'");
    target.tv_short_message = Utils.castView(view, R.id.tv_short_message, "field 'tv_short_message'", TextView.class);
    tvShortMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cause, "method 'onClick'");
    tvCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherLoginActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.tv_title = null;
    target.tv_logon = null;
    target.tv_short_message = null;

    tvLogonView.setOnClickListener(null);
    tvLogonView = null;
    tvShortMessageView.setOnClickListener(null);
    tvShortMessageView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCauseView.setOnClickListener(null);
    tvCauseView = null;
  }
}
