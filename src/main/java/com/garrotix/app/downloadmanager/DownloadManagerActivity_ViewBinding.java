/*
 * Binds DownloadManagerActivity to its window. The constructor finds xrv and stores it in the
 * activity, and wires the tv_return view to the activity's onClick through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears xrv, removes that
 * click listener and its view reference, and throws IllegalStateException if called a second time.
 */
package com.garrotix.app.downloadmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garrotix.app.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from tv_return.
   */
  private View view7f0803ec;

  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // The one-argument form searches the activity's window decor view, so setContentView must run
    // before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadManagerActivity_ViewBinding(final DownloadManagerActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    view7f0803ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;

    view7f0803ec.setOnClickListener(null);
    view7f0803ec = null;
  }
}
