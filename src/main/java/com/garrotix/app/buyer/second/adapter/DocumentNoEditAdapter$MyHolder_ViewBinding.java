/*
 * Binds the icon and name views of DocumentNoEditAdapter.MyHolder to a row by id and type,
 * throwing IllegalStateException naming the field if either is missing or of the wrong class.
 * unbind clears target first, so it works once and a second call throws; it then drops both view
 * references.
 */
package com.garrotix.app.buyer.second.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrotix.app.R;

public class DocumentNoEditAdapter$MyHolder_ViewBinding implements Unbinder {
  private DocumentNoEditAdapter.MyHolder target;

  public DocumentNoEditAdapter$MyHolder_ViewBinding(DocumentNoEditAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.icon_icon = Utils.findRequiredViewAsType(source, R.id.icon_icon, "field 'icon_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentNoEditAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_icon = null;
    target.tv_name = null;
  }
}
