/*
 * Connects MyMessageActivity's annotated fields and its onClick handler to the views of a layout.
 * The constructor assigns 13 fields by id under source and attaches debouncing listeners on 10
 * ids, all forwarding to target.onClick. Of those, cb_check, tv_con and rl_add are both fields and
 * click targets, and the other seven ids are click-only. unbind nulls every field, detaches each
 * listener and clears target, and a second call throws.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Each view with a listener is held here so unbind can detach it, including those with no field
   * on the activity.
   */
  private View cbCheckView;

  private View tvConView;

  private View rlAddView;

  private View returnView;

  private View llAddView;

  private View tvPrivate2View;

  private View tvPsdView;

  private View tvButView;

  private View tvAgreementView;

  private View llSiteView;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the search root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if any required id is absent or of another type, instead of leaving a
    // null field.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
    // A CheckBox toggles itself in performClick before the listener runs, so onClick sees its new
    // checked state.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'onClick'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    cbCheckView = view;
    // Forwarding goes through the same debouncing wrapper as every other listener here, so
    // near-simultaneous taps on different bound views yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_con, "field 'tv_con' and method 'onClick'");
    target.tv_con = Utils.castView(view, R.id.tv_con, "field 'tv_con'", TextView.class);
    tvConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    // rl_add is found once, then stored as a RelativeLayout field and also used as a click target.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onClick'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // From here on the ids are click-only: each view is kept just for unbind, and the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private2, "method 'onClick'");
    tvPrivate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psd, "method 'onClick'");
    tvPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_but, "method 'onClick'");
    tvButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    llSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.xrv = null;
    target.et_person_name = null;
    target.et_max = null;
    target.cb_check = null;
    target.tv_con = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_site = null;
    target.tv_path = null;
    target.rl_add = null;
    target.tv_area = null;
    target.rv_list = null;
    target.rv_img = null;

    // Each listener is detached before its reference is dropped, so no view keeps an anonymous
    // listener that points back to the activity.
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    tvConView.setOnClickListener(null);
    tvConView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvPrivate2View.setOnClickListener(null);
    tvPrivate2View = null;
    tvPsdView.setOnClickListener(null);
    tvPsdView = null;
    tvButView.setOnClickListener(null);
    tvButView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
  }
}
