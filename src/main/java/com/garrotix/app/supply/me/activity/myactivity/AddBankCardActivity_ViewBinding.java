/*
 * Wires AddBankCardActivity's ten view fields to the layout, sends taps on four views to its
 * onClick, and reverses all of it in unbind. image_icon and image_icon3 are both fields and click
 * sources, so each is looked up once and then cast. image_icon2 and image_icon4 are fields only
 * and receive no clicks. Separate fields hold the four clickable views so their listeners can be
 * removed later.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View viewImageIcon;

  private View viewImageIcon3;

  private View viewReturn;

  private View viewSubmit;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // message names the field. A layout change therefore fails here rather than as a later null.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_yh = Utils.findRequiredViewAsType(source, R.id.et_yh, "field 'et_yh'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_ird = Utils.findRequiredViewAsType(source, R.id.et_ird, "field 'et_ird'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    // Found once with findRequiredView so the same view can serve as both the field and the click
    // source, then cast to ImageView.
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", ImageView.class);
    viewImageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_icon2 = Utils.findRequiredViewAsType(source, R.id.image_icon2, "field 'image_icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_icon3, "field 'image_icon3' and method 'onClick'");
    target.image_icon3 = Utils.castView(view, R.id.image_icon3, "field 'image_icon3'", ImageView.class);
    viewImageIcon3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_icon4 = Utils.findRequiredViewAsType(source, R.id.image_icon4, "field 'image_icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    // As with the other listeners, debouncing drops taps that land before the listener is
    // re-enabled on the main thread, so a quick double tap reaches onClick, and UpData, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Calling unbind twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_yh = null;
    target.et_account = null;
    target.et_ird = null;
    target.et_site = null;
    target.et_phone = null;
    target.image_icon = null;
    target.image_icon2 = null;
    target.image_icon3 = null;
    target.image_icon4 = null;

    viewImageIcon.setOnClickListener(null);
    viewImageIcon = null;
    viewImageIcon3.setOnClickListener(null);
    viewImageIcon3 = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
