/*
 * Binds MeInformationActivity's views and clicks. The constructor looks up each required view by
 * id under a source view and stores it in the activity's fields, then routes clicks on four views
 * to the activity's single onClick(View). The View references kept here let unbind() detach those
 * listeners later. unbind() then nulls every field it set, and it may run only once.
 */
package com.garrotix.app.buyer.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which treats null as the already-released
   * marker.
   */
  private MeInformationActivity target;

  /**
   * Held only so unbind() can remove this view's click listener; the other three View fields serve
   * the same purpose.
   */
  private View alterView;

  private View certificateView;

  private View returnView;

  private View llSiteView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MeInformationActivity_ViewBinding(MeInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeInformationActivity_ViewBinding(final MeInformationActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // One lookup serves both the field and the listener: the view is fetched once, checked to be a
    // TextView, then given its click handler. A missing id throws an exception naming the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.tv_alter, "field 'tv_alter' and method 'onClick'");
    target.tv_alter = Utils.castView(view, R.id.tv_alter, "field 'tv_alter'", TextView.class);
    alterView = view;
    // Rapid repeated taps are filtered before reaching onClick, and every handler receives the
    // tapped view, so onClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    // Return and ll_site have no matching field, so only the listener is attached and the view is
    // kept for unbind().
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
    MeInformationActivity target = this.target;
    // A second unbind() call fails here instead of reaching the listener views that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_person_name = null;
    target.tv_site = null;
    target.tv_hint = null;
    target.tv_area = null;
    target.tv_type = null;
    target.tv_alter = null;
    target.iv_certificate = null;
    target.rv = null;
    target.ll_message = null;

    // Listeners are removed before the references are dropped, so the views stop forwarding clicks
    // to the released activity.
    alterView.setOnClickListener(null);
    alterView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
  }
}
