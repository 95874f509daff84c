/*
 * Binds AddCustomActivity to its layout: the constructor finds each required view by id and stores
 * it in the activity's fields. It also gives the seven click targets listeners that call the
 * activity's onClick, and keeps those targets so unbind can detach them. unbind then clears the
 * activity's view fields and this object's references.
 */
package com.garrotix.app.build.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddCustomActivity_ViewBinding implements Unbinder {
  private AddCustomActivity target;

  private View viewIvCertificate;

  private View viewRb1;

  private View viewRb2;

  private View viewReturn;

  private View viewLlSz;

  private View viewIvDeleteCertificate;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window; the
   * content view must already be set, as onCreate does before binding.
   */
  public AddCustomActivity_ViewBinding(AddCustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomActivity_ViewBinding(final AddCustomActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails here with the quoted field description, so
    // layout changes to these ids surface as soon as the activity binds.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_compile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'et_compile'", EditText.class);
    // Views that are both fields and click targets are looked up once, cast to the field type,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", ImageView.class);
    viewRb1 = view;
    // The debouncing listener suppresses rapid repeat clicks. Each target calls the same onClick,
    // which picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", ImageView.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", EditText.class);
    target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    viewIvCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_certificate, "field 'iv_delete_certificate' and method 'onClick'");
    target.iv_delete_certificate = Utils.castView(view, R.id.iv_delete_certificate, "field 'iv_delete_certificate'", ImageView.class);
    viewIvDeleteCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Return, ll_sz and tv_submit have no field in the activity, so only their listeners are set
    // and their views kept.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sz, "method 'onClick'");
    viewLlSz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any code that still uses them will meet
    // null.
    target.et_phone = null;
    target.et_name = null;
    target.et_compile = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.tv_supplier_name = null;
    target.et_id_num = null;
    target.ll_add = null;
    target.iv_certificate = null;
    target.iv_delete_certificate = null;
    target.tv_text = null;

    // Removing the listeners stops the remembered views from calling back into the activity.
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewIvCertificate.setOnClickListener(null);
    viewIvCertificate = null;
    viewIvDeleteCertificate.setOnClickListener(null);
    viewIvDeleteCertificate = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewLlSz.setOnClickListener(null);
    viewLlSz = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
