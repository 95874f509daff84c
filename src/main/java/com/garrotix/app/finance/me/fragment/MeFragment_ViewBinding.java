/*
 * Connects MeFragment to its layout. The constructor finds the five header views by id and stores
 * them in the fragment's fields. It puts a debouncing click listener on each of the nine entries,
 * and every listener forwards to the fragment's single onClick, which switches on the view id.
 * Each clickable view is kept in its own field so unbind can later detach its listener. unbind may
 * run only once; it clears the fragment's view fields and every stored view and listener.
 */
package com.garrotix.app.finance.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View viewMessage;

  private View viewDownload;

  private View viewCompletion;

  private View viewChange;

  private View viewDemand;

  private View viewService;

  private View viewCarriage;

  private View viewAlter;

  private View viewSubmit;

  /**
   * source is the fragment's inflated root; findRequiredView and findRequiredViewAsType fail if an
   * id is not found under it, so the layout must contain every id listed here.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    // The local view variable is reused for each entry, and only the dedicated field keeps each
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    viewMessage = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completion, "method 'onClick'");
    viewCompletion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_demand, "method 'onClick'");
    viewDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carriage, "method 'onClick'");
    viewCarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter, "method 'onClick'");
    viewAlter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit also goes through onClick, where it only shows the logout dialog.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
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
    // The first unbind nulls target, so a second call fails fast here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_size = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.tv_site = null;
    target.rl_add = null;

    // Listeners are removed so these views no longer reach the fragment through the forwarding
    // callbacks.
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewCompletion.setOnClickListener(null);
    viewCompletion = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewDemand.setOnClickListener(null);
    viewDemand = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewCarriage.setOnClickListener(null);
    viewCarriage = null;
    viewAlter.setOnClickListener(null);
    viewAlter = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
