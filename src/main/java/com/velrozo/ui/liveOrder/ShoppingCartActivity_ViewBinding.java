/*
 * Binds the shopping-cart screen's views from a root view onto fields of a ShoppingCartActivity,
 * and sends taps on the all-check, pay and delete controls to its onViewClicked. The constructor
 * looks up every view by resource id and casts it where the field needs a typed view. It also
 * keeps the three clickable views in its own fields. unbind must then be called exactly once to
 * null the activity's fields and detach those listeners. Both steps are marked for the UI thread.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * desc   : 购物车页面控件绑定
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set to null by unbind, and that null is also the
   * guard against a second unbind.
   */
  private ShoppingCartActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can still clear their
   * listeners after the activity's fields are nulled.
   */
  private View allCheckView;
  private View surePayView;
  private View delView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    // The quoted text only names the field in that error message.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    // Looked up as a plain View first, so one instance can be cast for the field, stored for
    // unbinding and given a listener.
    View allCheckButton = Utils.findRequiredView(source, R.id.shopping_cart_all_check, "field 'shopping_cart_all_check' and method 'onViewClicked'");
    target.shopping_cart_all_check = Utils.castView(allCheckButton, R.id.shopping_cart_all_check, "field 'shopping_cart_all_check'", ImageView.class);
    allCheckView = allCheckButton;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // rapid double tap reaches onViewClicked once.
    allCheckButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // All three clickable views share this one handler, which receives the tapped view.
          target.onViewClicked(v);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_total_zk_price = Utils.findRequiredViewAsType(source, R.id.tv_total_zk_price, "field 'tv_total_zk_price'", TextView.class);
    View surePayButton = Utils.findRequiredView(source, R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay' and method 'onViewClicked'");
    target.shopping_cart_sure_pay = Utils.castView(surePayButton, R.id.shopping_cart_sure_pay, "field 'shopping_cart_sure_pay'", TextView.class);
    surePayView = surePayButton;
    surePayButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    View delButton = Utils.findRequiredView(source, R.id.shopping_cart_del, "field 'shopping_cart_del' and method 'onViewClicked'");
    // The delete control is stored as a plain View with no cast, so no type check is applied to
    // it.
    target.shopping_cart_del = delButton;
    delView = delButton;
    delButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    // These containers are bound as plain Views without a type check and carry no listeners.
    target.layout_total_money_view = Utils.findRequiredView(source, R.id.layout_total_money_view, "field 'layout_total_money_view'");
    target.layout_settlement = Utils.findRequiredView(source, R.id.layout_settlement, "field 'layout_settlement'");
    target.close_settlement_layout = Utils.findRequiredView(source, R.id.close_settlement_layout, "field 'close_settlement_layout'");

    // Two parallel settlement rows, suffixed 0 and 1, each bind a container, title, count, total
    // price and go-to text. None of them gets a click listener here.
    target.settlement_layout_0 = Utils.findRequiredView(source, R.id.settlement_layout_0, "field 'settlement_layout_0'");
    target.tv_settlement_title_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_0, "field 'tv_settlement_title_0'", TextView.class);
    target.tv_settlement_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_0, "field 'tv_settlement_num_0'", TextView.class);
    target.tv_settlement_total_price_0 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_0, "field 'tv_settlement_total_price_0'", TextView.class);
    target.goto_settlement_0 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_0, "field 'goto_settlement_0'", TextView.class);

    target.settlement_layout_1 = Utils.findRequiredView(source, R.id.settlement_layout_1, "field 'settlement_layout_1'");
    target.tv_settlement_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_title_1, "field 'tv_settlement_title_1'", TextView.class);
    target.tv_settlement_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_num_1, "field 'tv_settlement_num_1'", TextView.class);
    target.tv_settlement_total_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total_price_1, "field 'tv_settlement_total_price_1'", TextView.class);
    target.goto_settlement_1 = Utils.findRequiredViewAsType(source, R.id.goto_settlement_1, "field 'goto_settlement_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's references are nulled.
    ShoppingCartActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.pageLoading = null;
    target.recycler_commodity = null;
    target.refreshLayout = null;
    target.shopping_cart_all_check = null;
    target.tv_total_price = null;
    target.tv_total_zk_price = null;
    target.shopping_cart_sure_pay = null;
    target.shopping_cart_del = null;
    target.layout_total_money_view = null;
    target.layout_settlement = null;
    target.close_settlement_layout = null;
    target.settlement_layout_0 = null;
    target.tv_settlement_title_0 = null;
    target.tv_settlement_num_0 = null;
    target.tv_settlement_total_price_0 = null;
    target.goto_settlement_0 = null;
    target.settlement_layout_1 = null;
    target.tv_settlement_title_1 = null;
    target.tv_settlement_num_1 = null;
    target.tv_settlement_total_price_1 = null;
    target.goto_settlement_1 = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity through target.
    allCheckView.setOnClickListener(null);
    allCheckView = null;
    surePayView.setOnClickListener(null);
    surePayView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
