/*
 * Binds the four views of one download row to DownloadManagerActivityAdapter.MyHolder. The
 * constructor finds the icon, name text, description text and check button in the row view by id
 * and stores them in the holder's fields, failing if any is missing or has the wrong type. unbind
 * nulls those four fields and the stored target.
 */
package com.garrotix.app.downloadmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DownloadManagerActivityAdapter$MyHolder_ViewBinding implements Unbinder {
  private DownloadManagerActivityAdapter.MyHolder target;

  public DownloadManagerActivityAdapter$MyHolder_ViewBinding(
      DownloadManagerActivityAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_item_file_select_left = Utils.findRequiredViewAsType(source, R.id.iv_item_file_select_left, "field 'iv_item_file_select_left'", ImageView.class);
    target.tv_item_file_list = Utils.findRequiredViewAsType(source, R.id.tv_item_file_list, "field 'tv_item_file_list'", TextView.class);
    target.tv_item_file_list_desc = Utils.findRequiredViewAsType(source, R.id.tv_item_file_list_desc, "field 'tv_item_file_list_desc'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadManagerActivityAdapter.MyHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_file_select_left = null;
    target.tv_item_file_list = null;
    target.tv_item_file_list_desc = null;
    target.tv_check = null;
  }
}
