/*
 * Binds MeFragment's views and click targets to its root view, then releases them. The constructor
 * fills the fragment's seven view fields. It attaches debouncing click listeners to four entries,
 * each of which forwards to target.onClick. The four clickable views are also kept privately, so
 * unbind can remove their listeners. unbind can run only once.
 */
package com.garrotix.app.design.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View llMeView;
  private View llEpcView;
  private View llMessageView;
  private View llSetView;

  /**
   * Each lookup throws if its id is absent, so the layout must contain all ten ids.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_size = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rl_size'", RelativeLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'll_me' and method 'onClick'");
    target.ll_me = Utils.castView(view, R.id.ll_me, "field 'll_me'", LinearLayout.class);
    llMeView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot fire onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // ll_epc, ll_message and ll_set have no fragment field. Only this binding keeps them, so it
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_epc, "method 'onClick'");
    llEpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Because target is nulled first, a repeated unbind throws rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone = null;
    target.rl_size = null;
    target.tv_size = null;
    target.tv_create_time = null;
    target.ll_me = null;
    target.view2 = null;

    // Clearing listeners stops the released views from calling back into the fragment.
    llMeView.setOnClickListener(null);
    llMeView = null;
    llEpcView.setOnClickListener(null);
    llEpcView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
  }
}
