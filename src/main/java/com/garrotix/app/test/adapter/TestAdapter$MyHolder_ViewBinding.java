/*
 * ButterKnife binding for a TestAdapter row holder: it finds iv_bmp as an ImageView and delete as
 * a plain View in the row, and nulls both on unbind.
 */
package com.garrotix.app.test.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class TestAdapter$MyHolder_ViewBinding implements Unbinder {
  private TestAdapter.MyHolder target;

  public TestAdapter$MyHolder_ViewBinding(TestAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_bmp = Utils.findRequiredViewAsType(source, R.id.iv_bmp, "field 'iv_bmp'", ImageView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    TestAdapter.MyHolder target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bmp = null;
    target.delete = null;
  }
}
