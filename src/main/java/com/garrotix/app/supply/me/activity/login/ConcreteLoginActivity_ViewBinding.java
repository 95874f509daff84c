/*
 * Connects ConcreteLoginActivity to its layout. The constructor finds the three bound fields and
 * five clickable views under a root view and sends every click to the activity's single onClick,
 * and unbind undoes all of it. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set.
 */
package com.garrotix.app.supply.me.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class ConcreteLoginActivity_ViewBinding implements Unbinder {
  private ConcreteLoginActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View titleBarView;
  private View tvLogon;
  private View tvRetrievePassword;
  private View tvLogin;
  private View tvShortMessage;

  public ConcreteLoginActivity_ViewBinding(ConcreteLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConcreteLoginActivity_ViewBinding(final ConcreteLoginActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
    // wrong type, naming the field or method in the message. The layout must therefore contain
    // every id listed here.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    titleBarView = view;
    // DebouncingOnClickListener ignores a second click posted before the first one has finished
    // dispatching, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "method 'onClick'");
    tvLogon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve_password, "method 'onClick'");
    tvRetrievePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_message, "method 'onClick'");
    tvShortMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConcreteLoginActivity target = this.target;
    // A second unbind throws because the first one nulled target; the rest drops listeners and
    // references so the views no longer point at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.et_password = null;
    target.tv_title = null;

    titleBarView.setOnClickListener(null);
    titleBarView = null;
    tvLogon.setOnClickListener(null);
    tvLogon = null;
    tvRetrievePassword.setOnClickListener(null);
    tvRetrievePassword = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
    tvShortMessage.setOnClickListener(null);
    tvShortMessage = null;
  }
}
