/*
 * Binds the order confirmation views from a root view into a SureOrderCustomActivity's fields.
 * Taps on the no-address placeholder, the submit button and the change-address button go to its
 * onViewClicked. The three clickable views are also kept here, so unbind, which must run exactly
 * once, can clear their listeners after nulling the activity's fields.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * desc: 确认订单页面控件绑定
 */
public class SureOrderCustomActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private SureOrderCustomActivity target;

  /**
   * Kept so unbind can detach listeners. Two of these views have no activity field at all.
   */
  private View layoutNoneAddressView;
  private View submitOrderView;
  private View changeAddressView;

  @UiThread
  public SureOrderCustomActivity_ViewBinding(SureOrderCustomActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text only names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.layout_default_address = Utils.findRequiredView(source, R.id.layout_default_address, "field 'layout_default_address'");
    // The placeholder is both a field and a click target, so one lookup serves the field, the
    // stored reference and the listener.
    View noneAddressButton = Utils.findRequiredView(source, R.id.layout_none_address, "field 'layout_none_address' and method 'onViewClicked'");
    target.layout_none_address = noneAddressButton;
    layoutNoneAddressView = noneAddressButton;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // quick double tap calls onViewClicked once.
    noneAddressButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address_is_default = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'address_is_default'", TextView.class);
    target.address_tag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'address_tag'", TextView.class);
    target.address_area = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'address_area'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.order_store_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_store_goods_recyclerView, "field 'order_store_goods_recyclerView'", RecyclerView.class);

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup_payType, "field 'radioGroup'", RadioGroup.class);
    target.order_pay_total_money = Utils.findRequiredViewAsType(source, R.id.order_pay_total_money, "field 'order_pay_total_money'", TextView.class);
    // The submit and change-address buttons have no activity field. They are held only here so
    // their listeners can be removed later.
    View submitOrderButton = Utils.findRequiredView(source, R.id.bt_submit_order, "method 'onViewClicked'");
    submitOrderView = submitOrderButton;
    submitOrderButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View changeAddressButton = Utils.findRequiredView(source, R.id.bt_goto_change_address, "method 'onViewClicked'");
    changeAddressView = changeAddressButton;
    changeAddressButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderCustomActivity target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layout_default_address = null;
    target.layout_none_address = null;
    target.address_is_default = null;
    target.address_tag = null;
    target.address_area = null;
    target.address_info = null;
    target.address_name = null;
    target.address_phone = null;
    target.order_store_goods_recyclerView = null;
    target.radioGroup = null;
    target.order_pay_total_money = null;

    // Detaching the listeners stops these views from referencing the activity through their
    // anonymous listeners.
    layoutNoneAddressView.setOnClickListener(null);
    layoutNoneAddressView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
  }
}
