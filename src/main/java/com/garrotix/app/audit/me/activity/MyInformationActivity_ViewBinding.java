/*
 * Binds a MyInformationActivity to its layout. Fifteen fields are looked up from the root view,
 * and six views send clicks to the activity's single onClick. Five of those views, the four images
 * and tv_alter, are both a field and a click target, so each is found once, cast to its field
 * type, and kept in a private View for unbind(). Return is a click target only. unbind() may run
 * once; it clears every field and listener, and a second call throws.
 */
package com.garrotix.app.audit.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  /**
   * One View per click target, holding the same object as the typed field where there is one, so
   * unbind() can remove its listener after the fields are nulled.
   */
  private View view7f08017f;

  private View view7f080197;

  private View view7f080199;

  private View view7f080198;

  private View view7f080339;

  private View view7f08002f;

  /**
   * Searches the window's decor view, so setContentView must have run first, as the activity's
   * onCreate does before ButterKnife.bind.
   */
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_num = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tv_id_num'", TextView.class);
    // findRequiredView throws if the id is missing, and castView then throws if the view is not an
    // ImageView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'iv_certificate' and method 'onClick'");
    target.iv_certificate = Utils.castView(view, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    // Note that iv_proxy_img is kept in view7f080199 and iv_proxy_back in view7f080197, so the
    // holder names do not follow the declaration order above.
    view7f08017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_proxy_img, "field 'iv_proxy_img' and method 'onClick'");
    target.iv_proxy_img = Utils.castView(view, R.id.iv_proxy_img, "field 'iv_proxy_img'", ImageView.class);
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_proxy_front, "field 'iv_proxy_front' and method 'onClick'");
    target.iv_proxy_front = Utils.castView(view, R.id.iv_proxy_front, "field 'iv_proxy_front'", ImageView.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_proxy_back, "field 'iv_proxy_back' and method 'onClick'");
    target.iv_proxy_back = Utils.castView(view, R.id.iv_proxy_back, "field 'iv_proxy_back'", ImageView.class);
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
    target.ll_url = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'll_url'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alter, "field 'tv_alter' and method 'onClick'");
    target.tv_alter = Utils.castView(view, R.id.tv_alter, "field 'tv_alter'", TextView.class);
    view7f080339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // Return has no field on the activity, so only this listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f08002f = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated call fails at the check above instead of
    // touching cleared fields.
    this.target = null;

    target.tv_company_name = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_id_num = null;
    target.iv_certificate = null;
    target.iv_proxy_img = null;
    target.iv_proxy_front = null;
    target.iv_proxy_back = null;
    target.tv_url = null;
    target.tv_size = null;
    target.tv_size2 = null;
    target.ll_url = null;
    target.tv_type = null;
    target.tv_alter = null;
    target.tv_hint = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view7f08017f.setOnClickListener(null);
    view7f08017f = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
    view7f08002f.setOnClickListener(null);
    view7f08002f = null;
  }
}
