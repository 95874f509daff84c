/*
 * Fills the four view fields of one file row from its item view and clears them again on unbind.
 * Each lookup requires the id to exist in the row layout and the view to have the expected type.
 * The holder's constructor creates this binding through ButterKnife.bind, and unbind works only
 * once.
 */
package com.garrotix.app.test.searchfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class SearchFileAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchFileAdapter.MyHolder target;

  public SearchFileAdapter$MyHolder_ViewBinding(SearchFileAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_item_file_select_left = Utils.findRequiredViewAsType(source, R.id.iv_item_file_select_left, "field 'iv_item_file_select_left'", ImageView.class);
    target.tv_item_file_list = Utils.findRequiredViewAsType(source, R.id.tv_item_file_list, "field 'tv_item_file_list'", TextView.class);
    target.tv_item_file_list_desc = Utils.findRequiredViewAsType(source, R.id.tv_item_file_list_desc, "field 'tv_item_file_list_desc'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFileAdapter.MyHolder target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_file_select_left = null;
    target.tv_item_file_list = null;
    target.tv_item_file_list_desc = null;
    target.iv_check = null;
  }
}
