/*
 * Wires the order-detail layout to OrderDetailsCustomActivity. The constructor looks up each view
 * under the given source root by id and stores it in the activity's fields. It hooks every
 * clickable view to the activity's single onViewClicked handler, which must tell clicks apart by
 * the view passed in. Clickable views are also kept in this binder's own fields, including three
 * that the activity never stores. unbind reverses the constructor: it clears the activity's view
 * fields, detaches each listener it installed and drops its own references, and it may run only
 * once per binding.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * Keeps the activity and the clickable views so that unbind can later undo exactly what the
 * constructor set up; one instance serves one bind of one activity.
 */
public class OrderDetailsCustomActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind has run, and that null is how a second
     * unbind is detected.
     */
    private OrderDetailsCustomActivity target;

    /**
     * Each clickable view is kept here, apart from the activity's fields, so unbind can remove its
     * listener even for views the activity never stores.
     */
    private View viewOrderLogisticsLayout;
    private View viewOrderGotoPay;
    private View viewOrderCancleOrder;
    private View viewOrderDelOrder;
    private View viewOrderBuyAgain;
    private View viewOrderLookLogistics;
    private View viewOrderSureReceiving;
    private View viewOrderGotoRefund;
    private View viewOrderAfterSale;
    private View viewOrderRefundState;
    private View viewOrderCopyOrderNumber;
    private View viewLayoutGoodsInfo;
    private View viewGotoKefuService;

    /**
     * Must run on the main thread. Every lookup is required: if an id is absent from source, or a
     * view is not of the requested class, ButterKnife throws, and the description string (such as
     * "field 'titleBar'") names the offending member in the message. The layout must therefore
     * contain every id used below.
     */
    @UiThread
    public OrderDetailsCustomActivity_ViewBinding(final OrderDetailsCustomActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, its storage and the
        // registration of its listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.order_state_des = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_state_des'", TextView.class);
        target.order_state_tip = Utils.findRequiredViewAsType(source,  R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
        target.order_store_name = Utils.findRequiredViewAsType(source, R.id.order_store_name, "field 'order_store_name'", TextView.class);
        target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
        target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
        target.order_freight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'order_freight'", TextView.class);
        target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
        target.order_need_pay_money = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money, "field 'order_need_pay_money'", TextView.class);
        target.order_need_pay_money_title = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money_title, "field 'order_need_pay_money_title'", TextView.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
        target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
        // The logistics row is stored as a plain View, so no cast is made; the activity field and
        // this binder's field point at the same instance.
        view = Utils.findRequiredView(source, R.id.order_logistics_layout, "field 'order_logistics_layout' and method 'onViewClicked'");
        target.order_logistics_layout = view;
        viewOrderLogisticsLayout = view;
        // Every listener forwards the tapped view to the same onViewClicked, which has to branch
        // on the view's id. The debouncing base class drops further clicks on debounced views
        // until the main thread has finished handling the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.logistics_node = Utils.findRequiredViewAsType(source, R.id.logistics_node, "field 'logistics_node'", TextView.class);
        target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
        target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
        target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
        target.order_deal_No = Utils.findRequiredViewAsType(source, R.id.order_deal_No, "field 'order_deal_No'", TextView.class);
        target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
        // Container rows are fetched without a type check, while the TextViews inside them get
        // their own typed fields.
        target.layout_order_pay_time = Utils.findRequiredView(source, R.id.layout_order_pay_time, "field 'layout_order_pay_time'");
        target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
        target.layout_order_shipments_time = Utils.findRequiredView(source, R.id.layout_order_shipments_time, "field 'layout_order_shipments_time'");
        target.order_shipments_time = Utils.findRequiredViewAsType(source, R.id.order_shipments_time, "field 'order_shipments_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_goto_pay, "field 'goto_pay' and method 'onViewClicked'");
        // castView checks the view already found against TextView; the id and description are used
        // only to report a failed cast.
        target.goto_pay = Utils.castView(view, R.id.order_goto_pay, "field 'goto_pay'", TextView.class);
        viewOrderGotoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancle_order, "field 'cancle_order' and method 'onViewClicked'");
        target.cancle_order = Utils.castView(view, R.id.order_cancle_order, "field 'cancle_order'", TextView.class);
        viewOrderCancleOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_del_order, "field 'del_order' and method 'onViewClicked'");
        target.del_order = Utils.castView(view, R.id.order_del_order, "field 'del_order'", TextView.class);
        viewOrderDelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_buy_again, "field 'buy_again' and method 'onViewClicked'");
        target.buy_again = Utils.castView(view, R.id.order_buy_again, "field 'buy_again'", TextView.class);
        viewOrderBuyAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_look_logistics, "field 'look_logistics' and method 'onViewClicked'");
        target.look_logistics = Utils.castView(view, R.id.order_look_logistics, "field 'look_logistics'", TextView.class);
        viewOrderLookLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_sure_receiving, "field 'sure_receiving' and method 'onViewClicked'");
        target.sure_receiving = Utils.castView(view, R.id.order_sure_receiving, "field 'sure_receiving'", TextView.class);
        viewOrderSureReceiving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The button row, and later layout_button_root, are plain container Views with no click
        // handler.
        target.order_button_layout = Utils.findRequiredView(source, R.id.order_button_layout, "field 'order_button_layout'");
        view = Utils.findRequiredView(source, R.id.order_goto_refund, "field 'goto_refund' and method 'onViewClicked'");
        target.goto_refund = Utils.castView(view, R.id.order_goto_refund, "field 'goto_refund'", TextView.class);
        viewOrderGotoRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_afterSale, "field 'order_afterSale' and method 'onViewClicked'");
        target.order_afterSale = Utils.castView(view, R.id.order_afterSale, "field 'order_afterSale'", TextView.class);
        viewOrderAfterSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_refund_state, "field 'order_refund_state' and method 'onViewClicked'");
        target.order_refund_state = Utils.castView(view, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
        viewOrderRefundState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
        // The last three views are bound for clicks only: the description names only the method
        // and nothing is assigned to the activity, so this binder holds the only reference to
        // them.
        view = Utils.findRequiredView(source, R.id.order_copy_order_number, "method 'onViewClicked'");
        viewOrderCopyOrderNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_goods_info, "method 'onViewClicked'");
        viewLayoutGoodsInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
        viewGotoKefuService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once, on the main thread; because of CallSuper, any override has to
     * call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsCustomActivity target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any field is touched, so the binding counts as spent from this point
            // on.
            this.target = null;
            // After this, the activity no longer refers to the bound views, and any later use of
            // these fields in the activity will get null.
            target.titleBar = null;
            target.refreshLayout = null;
            target.order_state_des = null;
            target.order_state_tip = null;
            target.order_store_name = null;
            target.order_goods_recyclerView = null;
            target.order_goods_total_money = null;
            target.order_freight = null;
            target.order_total_money = null;
            target.order_need_pay_money = null;
            target.order_need_pay_money_title = null;
            target.address_name = null;
            target.address_phone = null;
            target.address_info = null;
            target.order_logistics_layout = null;
            target.logistics_node = null;
            target.logistics_time = null;
            target.order_remark = null;
            target.order_No = null;
            target.order_deal_No = null;
            target.order_create_time = null;
            target.layout_order_pay_time = null;
            target.order_pay_time = null;
            target.layout_order_shipments_time = null;
            target.order_shipments_time = null;
            target.goto_pay = null;
            target.cancle_order = null;
            target.del_order = null;
            target.buy_again = null;
            target.look_logistics = null;
            target.sure_receiving = null;
            target.order_button_layout = null;
            target.goto_refund = null;
            target.order_afterSale = null;
            target.order_refund_state = null;
            target.layout_button_root = null;
            // Each listener is removed because the anonymous listeners capture target, so a view
            // that outlives this binding would otherwise keep the activity reachable. This relies
            // on all thirteen views being set, which the constructor either does or throws.
            this.viewOrderLogisticsLayout.setOnClickListener(null);
            this.viewOrderLogisticsLayout = null;
            this.viewOrderGotoPay.setOnClickListener(null);
            this.viewOrderGotoPay = null;
            this.viewOrderCancleOrder.setOnClickListener(null);
            this.viewOrderCancleOrder = null;
            this.viewOrderDelOrder.setOnClickListener(null);
            this.viewOrderDelOrder = null;
            this.viewOrderBuyAgain.setOnClickListener(null);
            this.viewOrderBuyAgain = null;
            this.viewOrderLookLogistics.setOnClickListener(null);
            this.viewOrderLookLogistics = null;
            this.viewOrderSureReceiving.setOnClickListener(null);
            this.viewOrderSureReceiving = null;
            this.viewOrderGotoRefund.setOnClickListener(null);
            this.viewOrderGotoRefund = null;
            this.viewOrderAfterSale.setOnClickListener(null);
            this.viewOrderAfterSale = null;
            this.viewOrderRefundState.setOnClickListener(null);
            this.viewOrderRefundState = null;
            this.viewOrderCopyOrderNumber.setOnClickListener(null);
            this.viewOrderCopyOrderNumber = null;
            this.viewLayoutGoodsInfo.setOnClickListener(null);
            this.viewLayoutGoodsInfo = null;
            this.viewGotoKefuService.setOnClickListener(null);
            this.viewGotoKefuService = null;
        }
    }
}
