/*
 * Connects MeFragment's annotated view fields and its onClick handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts it where the field needs a subtype and
 * stores it on the fragment. For six ids it also attaches a debouncing listener that forwards the
 * tap to target.onClick. unbind undoes this once: it clears the target, the fragment's view fields
 * and the listeners, and it reaches those views through private fields.
 */
package com.garrotix.app.other.me.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private MeFragment target;

  /**
   * Each such field keeps one view that got a click listener, so unbind can remove the listener
   * later.
   */
  private View view2131231211;

  private View view2131231188;

  private View view2131231207;

  private View view2131231229;

  private View view2131231232;

  private View view2131231235;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is
    // missing from source.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    // ll_my_message and ll_staff are both fields and click targets, so one lookup serves both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'll_my_message' and method 'onClick'");
    target.ll_my_message = Utils.castView(view, R.id.ll_my_message, "field 'll_my_message'", LinearLayout.class);
    view2131231211 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession; onClick then branches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'll_staff' and method 'onClick'");
    target.ll_staff = Utils.castView(view, R.id.ll_staff, "field 'll_staff'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // ll_engineer, ll_message, ll_set and ll_site only get listeners; MeFragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_engineer, "method 'onClick'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onClick'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The target is read into a local before it is cleared, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_size = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.tv_site = null;
    target.rl_add = null;
    target.ll_my_message = null;
    target.view = null;
    target.ll_staff = null;
    target.view1 = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the fragment.
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
