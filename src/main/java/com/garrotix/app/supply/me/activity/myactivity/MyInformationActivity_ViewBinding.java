/*
 * Connects MyInformationActivity's annotated fields and its onClick handler to the views of a
 * layout. The constructor looks up each required view by id under source, assigns it to the
 * target's field, and attaches debouncing listeners that forward clicks to target.onClick for
 * iv_certificate, tv_alter, Return and ll_site. unbind reverses this by nulling the fields,
 * detaching those four listeners and clearing the target so a second call fails.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners.
   */
  private View ivCertificateView;

  private View tvAlterView;

  private View returnView;

  private View llSiteView;

  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView
    // has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is the wrong type; the message string
    // names the field in that error.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    // iv_certificate is both a field and a click target, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    ivCertificateView = view;
    // DebouncingOnClickListener drops a click that arrives before a previously accepted one has
    // been released on the main thread, and that flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_alter, "field 'tv_alter' and method 'onClick'");
    target.tv_alter = Utils.castView(view, R.id.tv_alter, "field 'tv_alter'", TextView.class);
    tvAlterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    // Return has a click handler but no field, so the view is kept only in returnView.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    returnView = view;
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
    MyInformationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_number = null;
    target.tv_person_name = null;
    target.tv_site = null;
    target.ll_message = null;
    target.tv_max = null;
    target.iv_certificate = null;
    target.rv = null;
    target.tv_alter = null;
    target.tv_area = null;
    target.tv_hint = null;
    target.tv_type = null;
    target.xrv = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer hold the activity.
    ivCertificateView.setOnClickListener(null);
    ivCertificateView = null;
    tvAlterView.setOnClickListener(null);
    tvAlterView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
  }
}
