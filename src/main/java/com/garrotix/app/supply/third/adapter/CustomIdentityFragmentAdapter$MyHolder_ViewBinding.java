/*
 * Fills the view fields of a CustomIdentityFragmentAdapter row holder from its item view and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails with an
 * exception naming the field when the id is absent or the view has another type, so the row layout
 * must contain all eleven ids.
 */
package com.garrotix.app.supply.third.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class CustomIdentityFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private CustomIdentityFragmentAdapter.MyHolder target;

  /**
   * Reached from MyHolder's constructor through ButterKnife.bind, with the inflated row as source.
   */
  public CustomIdentityFragmentAdapter$MyHolder_ViewBinding(CustomIdentityFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_certificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'iv_certificate'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_alter = Utils.findRequiredViewAsType(source, R.id.tv_alter, "field 'tv_alter'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ll_company_name = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'll_company_name'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomIdentityFragmentAdapter.MyHolder target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_duty = null;
    target.tv_company = null;
    target.tv_time = null;
    target.iv_certificate = null;
    target.tv_delete = null;
    target.tv_alter = null;
    target.ll_add = null;
    target.tv_company_name = null;
    target.ll_company_name = null;
  }
}
