/*
 * Connects MyOfferActivity to its layout. Eight view fields are filled from a source view, and
 * seven views get debounced click listeners that all call the activity's single onClick.
 * image_icon and image_icon3 are both a field and a click target, so each is found once, cast to
 * ImageView, and then given a listener. unbind reverses all of this, nulling the eight fields and
 * removing the seven listeners, and may run only once.
 */
package com.garrotix.app.supply.second.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class MyOfferActivity_ViewBinding implements Unbinder {
  private MyOfferActivity target;

  /**
   * Each of the seven View fields below keeps one clicked view so that unbind can detach its
   * listener later.
   */
  private View view7f0a00c2;

  private View view7f0a00d0;

  private View view7f0a00d2;

  private View view7f0a01ce;

  private View view7f0a01cf;

  private View view7f0a00e4;

  private View view7f0a011d;

  /**
   * Looks views up under the window's decor view, so the content view must be set before this
   * runs.
   */
  public MyOfferActivity_ViewBinding(MyOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOfferActivity_ViewBinding(final MyOfferActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the stated class, so a
    // layout change shows up here at bind time.
    target.et_percent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'et_percent'", EditText.class);
    target.rv_document = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rv_document'", RecyclerView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.image_icon2 = Utils.findRequiredViewAsType(source, R.id.image_icon2, "field 'image_icon2'", ImageView.class);
    target.image_icon4 = Utils.findRequiredViewAsType(source, R.id.image_icon4, "field 'image_icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names both the field and the method, so a failure message points at both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    // castView checks that the found view is an ImageView before storing it in the field.
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon3, "field 'image_icon3' and method 'onClick'");
    target.image_icon3 = Utils.castView(view, R.id.image_icon3, "field 'image_icon3'", ImageView.class);
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_download, tv_download2, tv_quit and ll_up_data are click targets only; the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download2, "method 'onClick'");
    view7f0a01cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_data, "method 'onClick'");
    view7f0a011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOfferActivity target = this.target;
    // A second unbind throws here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_percent = null;
    target.rv_document = null;
    target.rv_img = null;
    target.tv_text = null;
    target.image_icon = null;
    target.image_icon2 = null;
    target.image_icon3 = null;
    target.image_icon4 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through their listeners.
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
    view7f0a01cf.setOnClickListener(null);
    view7f0a01cf = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a011d.setOnClickListener(null);
    view7f0a011d = null;
  }
}
