/*
 * Connects MeFragment to its layout. The constructor looks up each view by id, stores the ones the
 * fragment reads into its fields, and attaches click listeners that forward to MeFragment.onClick.
 * The clickable views are also kept here, so unbind can detach their listeners and drop every
 * reference the constructor set; after that the binding cannot be used again.
 */
package com.garrotix.app.build.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

/**
 * unbind reverses exactly what the constructor set up.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private MeFragment target;

  /**
   * Each of the eight clickable rows is held in its own field only so that its listener can be
   * removed in unbind.
   */
  private View viewMyMessage;

  private View viewMessage;

  private View viewSet;

  private View viewEngineer;

  private View viewSite;

  private View viewStaff;

  private View viewQualifications;

  private View viewPost;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is absent or the view has the
   * wrong type, so a layout that drops any of these ids breaks at binding time rather than later.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    // ll_my_message is both a field and a click source, so it is looked up once and then cast, and
    // the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'll_my_message' and method 'onClick'");
    target.ll_my_message = Utils.castView(view, R.id.ll_my_message, "field 'll_my_message'", LinearLayout.class);
    viewMyMessage = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so taps in quick succession are not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id view is only a field; it gets no listener and is not kept for unbind.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_engineer, "method 'onClick'");
    viewEngineer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    viewSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff, "method 'onClick'");
    viewStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualifications, "method 'onClick'");
    viewQualifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_post, "method 'onClick'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target field be cleared first while the fragment's fields are still
    // reached through it.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is reset to null, including view and ll_my_message.
    target.tv_size = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.tv_site = null;
    target.rl_add = null;
    target.ll_my_message = null;
    target.view = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the fragment.
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewEngineer.setOnClickListener(null);
    viewEngineer = null;
    viewSite.setOnClickListener(null);
    viewSite = null;
    viewStaff.setOnClickListener(null);
    viewStaff = null;
    viewQualifications.setOnClickListener(null);
    viewQualifications = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
  }
}
