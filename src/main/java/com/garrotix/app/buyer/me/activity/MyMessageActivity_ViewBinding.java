/*
 * Binds MyMessageActivity's views and clicks. The constructor finds each required view by id under
 * a source view, assigns eleven fields on the activity, and routes clicks on nine views to the
 * activity's one onClick(View). Three of those views (cb_check, tv_con and ll_add) are both fields
 * and click sources; the other six are click-only and are held solely by this object. unbind()
 * reverses all of it once: it clears the activity fields, removes each listener and drops the held
 * views.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null as its already-released marker.
   */
  private MyMessageActivity target;

  /**
   * Each of the nine View fields below is kept only so unbind() can clear the listener it was
   * given.
   */
  private View cbCheckView;

  private View tvConView;

  private View llAddView;

  private View returnView;

  private View tvPsdView;

  private View tvButView;

  private View tvAgreementView;

  private View llSiteView;

  private View tvPrivate2View;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The search root is the window decor view, which requires the content view to have been set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    // cb_check's clicks go to onClick like every other view here. Since a CheckBox toggles itself
    // before its click listener is called, the new checked state is already in place when onClick
    // runs.
    View view = Utils.findRequiredView(source, R.id.cb_check, "field 'cb_check' and method 'onClick'");
    target.cb_check = Utils.castView(view, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    cbCheckView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    // rv_list and img_list are two separate RecyclerViews, and both are required; a layout lacking
    // either one fails binding.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.img_list = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'img_list'", RecyclerView.class);
    // From here on the views are click-only: no activity field receives them, so the activity
    // reaches them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_private2, "method 'onClick'");
    tvPrivate2View = view;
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
    // Guards against a second unbind(), which would otherwise hit the view fields that were nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_person_name = null;
    target.cb_check = null;
    target.tv_con = null;
    target.tv_name = null;
    target.tv_number = null;
    target.tv_site = null;
    target.ll_add = null;
    target.tv_area = null;
    target.tv_path = null;
    target.rv_list = null;
    target.img_list = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // handler that calls into the released activity.
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    tvConView.setOnClickListener(null);
    tvConView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    tvPsdView.setOnClickListener(null);
    tvPsdView = null;
    tvButView.setOnClickListener(null);
    tvButView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
    tvPrivate2View.setOnClickListener(null);
    tvPrivate2View = null;
  }
}
