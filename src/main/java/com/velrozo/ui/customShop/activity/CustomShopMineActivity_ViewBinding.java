/*
 * Binds the views of the custom shop "mine" page to the fields of CustomShopMineActivity and
 * routes clicks on five order entries to its onViewClicked method. The constructor does all the
 * lookup and listener wiring at once against the given source view. unbind undoes that work and
 * can run only once per binding.
 */
package com.velrozo.ui.customShop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.widget.menuGroupView.MenuGroupView;

public class CustomShopMineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its being null is how unbind tells that the
   * bindings were already released.
   */
  private CustomShopMineActivity target;

  /**
   * Each of the five clickable views is kept here only so that unbind can detach its listener
   * later; the activity itself has no field for them.
   */
  private View orderLookMoreView;

  private View orderNoPayView;

  private View orderNoSendView;

  private View orderNoReceivedView;

  private View orderServiceView;

  @UiThread
  public CustomShopMineActivity_ViewBinding(final CustomShopMineActivity target, View source) {
    // The target is stored before any lookup, so a missing required view makes the constructor
    // throw with a binding that unbind would still treat as live.
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.menuGroupView = Utils.findRequiredViewAsType(source, R.id.menu_groupView, "field 'menuGroupView'", MenuGroupView.class);
    target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", ImageView.class);
    target.user_nickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'user_nickname'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the given description if the id is
    // absent from the layout, so a layout edit that drops an id fails here at bind time rather
    // than on a later click.
    view = Utils.findRequiredView(source, R.id.order_look_more, "method 'onViewClicked'");
    orderLookMoreView = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells the five entries
    // apart by view id; the debouncing base class filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_no_pay, "method 'onViewClicked'");
    orderNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_no_send, "method 'onViewClicked'");
    orderNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_no_received, "method 'onViewClicked'");
    orderNoReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_service, "method 'onViewClicked'");
    orderServiceView = view;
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
    // The target is copied to a local and the field is cleared first, so a second call to unbind
    // throws "Bindings already cleared." instead of nulling fields twice.
    CustomShopMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree; code that reads
    // these fields after unbind will see null.
    target.titleBar = null;
    target.refreshLayout = null;
    target.menuGroupView = null;
    target.user_photo = null;
    target.user_nickname = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the target and would otherwise keep it reachable through the views.
    orderLookMoreView.setOnClickListener(null);
    orderLookMoreView = null;
    orderNoPayView.setOnClickListener(null);
    orderNoPayView = null;
    orderNoSendView.setOnClickListener(null);
    orderNoSendView = null;
    orderNoReceivedView.setOnClickListener(null);
    orderNoReceivedView = null;
    orderServiceView.setOnClickListener(null);
    orderServiceView = null;
  }
}
