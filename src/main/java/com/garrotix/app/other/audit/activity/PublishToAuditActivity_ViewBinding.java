/*
 * Connects the views of a PublishToAuditActivity's layout to that activity's fields and routes
 * taps on six views to its onClick. The constructor looks up each view by resource id under a
 * source view and assigns it to the activity. For the tappable views it also keeps the view in a
 * private field and attaches a listener. unbind later nulls those fields and detaches those
 * listeners, and it may run only once after the constructor has finished.
 */
package com.garrotix.app.other.audit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class PublishToAuditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PublishToAuditActivity target;

  /**
   * These six private views are kept only so unbind can remove their click listeners; each holds
   * one view that got a listener in the constructor.
   */
  private View view7f080407;

  private View view7f080161;

  private View view7f08002f;

  private View view7f080200;

  private View view7f08027e;

  private View view7f08027f;

  public PublishToAuditActivity_ViewBinding(PublishToAuditActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PublishToAuditActivity_ViewBinding(final PublishToAuditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing under source or the
    // view has another type; the quoted string names the field in that message.
    target.ll_up_data = Utils.findRequiredViewAsType(source, R.id.ll_up_data, "field 'll_up_data'", LinearLayout.class);
    // tv_submit is both a field and a click target: it is found untyped first and then cast, so
    // the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f080407 = view;
    // The listener captures target, which is why unbind must remove it; DebouncingOnClickListener
    // drops taps that arrive before its posted re-enable runs on the main thread, across all such
    // listeners, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.ll_fourth = Utils.findRequiredViewAsType(source, R.id.ll_fourth, "field 'll_fourth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.rl_editText = Utils.findRequiredViewAsType(source, R.id.rl_editText, "field 'rl_editText'", RelativeLayout.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_adr = Utils.findRequiredViewAsType(source, R.id.rv_adr, "field 'rv_adr'", RecyclerView.class);
    // Return, ll_site, rb and rb2 get no activity field; they are looked up only to attach the
    // shared onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb, "method 'onClick'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onClick'");
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishToAuditActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's view references; any use of them after unbind
    // sees null.
    target.ll_up_data = null;
    target.tv_submit = null;
    target.tv_subject_name = null;
    target.tv_order_name = null;
    target.tv_create_time = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_site = null;
    target.tv_account = null;
    target.tv_special = null;
    target.ll_fourth = null;
    target.ima_icon = null;
    target.edit_text = null;
    target.rl_editText = null;
    target.tv_supplier = null;
    target.rv_list = null;
    target.rv_adr = null;

    // Removing the listeners breaks the link from each view back to the captured activity; the
    // view fields are set only in the constructor, so unbind must not run before it completes.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}
