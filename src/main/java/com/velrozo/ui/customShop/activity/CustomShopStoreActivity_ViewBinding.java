/*
 * Binds the shop page's views to the fields of CustomShopStoreActivity and sends clicks on five
 * views to its onViewClicked method. The constructor looks up every view against the given source
 * and attaches debouncing listeners. unbind clears the activity's fields and detaches the
 * listeners, and it may be called only once.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velrozo.R;

public class CustomShopStoreActivity_ViewBinding implements Unbinder {
  private CustomShopStoreActivity target;

  /**
   * The clickable views are held so that unbind can remove their listeners; only tv_online_service
   * is also stored on the activity.
   */
  private View onlineServiceView;

  private View mineBuyView;

  private View mineShopView;

  private View toolbarOpenBackView;

  private View toolbarCloseBackView;

  @UiThread
  public CustomShopStoreActivity_ViewBinding(final CustomShopStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup uses findRequiredView or findRequiredViewAsType, so a missing id throws an
    // IllegalStateException naming the field in the description string.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    // These two toolbars are bound as plain View because the activity only changes their
    // visibility.
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    target.store_bg = Utils.findRequiredViewAsType(source, R.id.store_bg, "field 'store_bg'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_photo = Utils.findRequiredViewAsType(source, R.id.store_photo, "field 'store_photo'", ImageView.class);
    target.store_des = Utils.findRequiredViewAsType(source, R.id.store_des, "field 'store_des'", TextView.class);
    // This view is both stored in the activity field and given a click listener, which is why its
    // description names both a field and a method.
    view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tv_online_service' and method 'onViewClicked'");
    target.tv_online_service = view;
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerView, "field 'goods_recyclerView'", RecyclerView.class);
    // The remaining views are bound for clicks only; each listener passes the clicked view so
    // onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    mineBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_shop, "method 'onViewClicked'");
    mineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
    toolbarOpenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
    toolbarCloseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomShopStoreActivity target = this.target;
    // Reading the target into a local and clearing the field first makes a second unbind throw
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's load callbacks see a null refreshLayout or
    // pageLoading and skip their UI updates.
    target.refreshLayout = null;
    target.pageLoading = null;
    target.toolbar_title = null;
    target.app_bar_layout = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.store_bg = null;
    target.store_name = null;
    target.store_photo = null;
    target.store_des = null;
    target.tv_online_service = null;
    target.goods_recyclerView = null;

    // Removing the listeners drops the references from the views back to the activity held by each
    // anonymous listener.
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    mineBuyView.setOnClickListener(null);
    mineBuyView = null;
    mineShopView.setOnClickListener(null);
    mineShopView = null;
    toolbarOpenBackView.setOnClickListener(null);
    toolbarOpenBackView = null;
    toolbarCloseBackView.setOnClickListener(null);
    toolbarCloseBackView = null;
  }
}
