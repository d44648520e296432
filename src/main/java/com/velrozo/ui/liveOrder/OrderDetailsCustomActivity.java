/*
 * Shows one custom-shop order, identified by the order_id intent extra, and lets the user act on
 * it. loadOrderDetail fetches the order and keeps it in orderDetails along with shopId and
 * goodsId. It fills the address, goods, amount and number views, then calls updateOrderStatusViews
 * to pick the buttons and labels for the order and refund states, while loadLogistics separately
 * shows the newest tracking entry. onViewClicked routes taps to page navigation, confirm dialogs
 * or payment. Every successful change, every pull-to-refresh and each posted order event calls
 * loadOrderDetail again, and the activity stays on the event bus from initView until onDestroy.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.DialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.entity.liveOrder.LogisticsInfoEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.MeiqiaManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.PayManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.Utils.ShoppingCartUtils;
import com.velrozo.ui.liveOrder.adapter.OrderDetailsGoodsListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsCustomActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.order_store_name)
    TextView order_store_name;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;//商品列表
    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;//商品金额
    @BindView(R.id.order_freight)
    TextView order_freight;//运费
    @BindView(R.id.order_total_money)
    TextView order_total_money;//订单金额
    @BindView(R.id.order_need_pay_money)
    TextView order_need_pay_money;//需付款/实付款
    @BindView(R.id.order_remark)
    TextView order_remark;//订单备注

    @BindView(R.id.order_No)
    TextView order_No;//订单编号
    @BindView(R.id.order_deal_No)
    TextView order_deal_No;//交易编号

    @BindView(R.id.layout_order_pay_time)
    View layout_order_pay_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;//付款时间
    @BindView(R.id.order_create_time)
    TextView order_create_time;//创建时间
    @BindView(R.id.layout_order_shipments_time)
    View layout_order_shipments_time;
    @BindView(R.id.order_shipments_time)
    TextView order_shipments_time;//发货时间

    @BindView(R.id.order_state_des)
    TextView order_state_des;//订单状态
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;//订单状态提示

    @BindView(R.id.order_logistics_layout)
    View order_logistics_layout;
    @BindView(R.id.logistics_node)
    TextView logistics_node;//最新物流信息
    @BindView(R.id.logistics_time)
    TextView logistics_time;//物流更新时间


    /**
     * Container whose visibility is chosen per order status and forced visible whenever a refund
     * is under way.
     */
    @BindView(R.id.order_button_layout)
    View order_button_layout;
    /**
     * Hidden while a refund is under way, except on closed orders.
     */
    @BindView(R.id.layout_button_root)
    View layout_button_root;

    @BindView(R.id.goto_refund)
    TextView goto_refund;
    @BindView(R.id.order_afterSale)
    TextView order_afterSale;
    @BindView(R.id.cancle_order)
    TextView cancle_order;
    @BindView(R.id.goto_pay)
    TextView goto_pay;
    @BindView(R.id.look_logistics)
    TextView look_logistics;
    @BindView(R.id.sure_receiving)
    TextView sure_receiving;
    @BindView(R.id.del_order)
    TextView del_order;
    @BindView(R.id.buy_again)
    TextView buy_again;
    @BindView(R.id.order_need_pay_money_title)
    TextView order_need_pay_money_title;

    /**
     * Shows the refund progress text; tapping it opens a refund detail page chosen by the order's
     * refund type.
     */
    @BindView(R.id.order_refund_state)
    TextView order_refund_state;

    /**
     * Read once from the intent in initView and passed to every request and page opened here;
     * stays null if the extra is absent.
     */
    String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_custom;
    }

    @Override
    protected void initView() {
        setStatusBar(3);

        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);

        // Registered here and unregistered in onDestroy, so events are received only between those
        // calls.
        EventBusManager.getInstance().register(this);

        // Only pull-to-refresh is used; loading more is off because the page shows a single order.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            // A pull reloads both parts, but only the order-detail callbacks close the refresh
            // header; the logistics callbacks never touch it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderDetail();
                loadLogistics();
            }
        });

        // orderId must be read before the first loads, since both requests send it.
        orderId = getIntent().getStringExtra("order_id");
        loadOrderDetail();
        loadLogistics();

    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches by view id. The goods, buy-again, after-sale, refund and refund-state actions use
     * fields set by loadOrderDetail, so they depend on a detail load having succeeded first.
     */
    @OnClick({R.id.layout_goods_info, R.id.order_logistics_layout, R.id.order_goto_pay, R.id.order_cancle_order, R.id.order_buy_again,
            R.id.order_copy_order_number, R.id.goto_kefu_service, R.id.order_afterSale
            , R.id.order_del_order, R.id.order_goto_refund, R.id.order_sure_receiving, R.id.order_look_logistics, R.id.order_refund_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_goods_info:
                // Opens the product page using shopId and goodsId from the last loaded order, with
                // goodsId taken from its first goods entry.
                PageManager.startGoodsDetail(mContext, shopId, goodsId, shopType, null);

                break;
            case R.id.order_logistics_layout:
            // Both the logistics row and its button open the same tracking page.
            case R.id.order_look_logistics:
                PageManager.openLogistics(mContext, orderId);
                break;
            case R.id.order_goto_pay:

                showPayDialog();

                break;
            case R.id.order_cancle_order:

                // On a successful cancel the details are reloaded, so updateOrderStatusViews
                // replaces the cancel and pay buttons for the new status.
                ShoppingCartUtils.cancelOrder(mContext, orderId, new ShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });

                break;
            case R.id.order_buy_again:
                PageManager.startGoodsDetail(mContext, shopId, goodsId, shopType, null);

                break;
            case R.id.order_copy_order_number:
                // Copies the order number as currently displayed, which loadOrderDetail wrote into
                // order_No.
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copyText(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.goto_kefu_service:
                MeiqiaManager.getInstance(mContext).openChat();

                break;
            case R.id.order_afterSale:
                // After-sale and refund both open the refund application with the loaded order;
                // the refund path adds the extra true flag.
                PageManager.openApplyRefund(mContext, orderDetails);

                break;
            case R.id.order_del_order:
                showDeleteOrderDialog();

                break;
            case R.id.order_goto_refund:
                PageManager.openApplyRefund(mContext, orderDetails, true);

                break;
            case R.id.order_sure_receiving:
                showConfirmReceivingDialog();

                break;
            case R.id.order_refund_state:
                // A refund_type of 1 opens the refund detail page, and any other value opens the
                // return-and-refund detail page; orderDetails must already be loaded.
                if (orderDetails.getRefund_type() == 1) {
                    PageManager.openRefundDetail(mContext, orderId);
                } else {
                    PageManager.openReturnRefundDetail(mContext, orderId);
                }
                break;
        }
    }

    private void showPayDialog() {

        // The dialog reports its own pay type, which is mapped to the code that payOrder sends.
        DialogManager.getInstance(mContext).showPayTypeDialog(new DialogManager.PayDialogListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                // Mapping: 1 becomes 2 and 2 becomes 5, and any other value keeps the default 2.
                // For example, a selection of 2 calls payOrder(5), which opens the returned pay
                // string as a web page.
                int aliPayType = 2;
                switch (payType) {
                    case 1:
                        aliPayType = 2;
                        break;
                    case 2:
                        aliPayType = 5;
                        break;
                }
                payOrder(aliPayType);
            }
        });

    }

    /**
     * Receives every posted object on the main thread. Only EventBusBean types order_has_change
     * and order_has_pay_result act, and both just reload the details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object action) {
        if (action instanceof EventBusBean) {
            String type = ((EventBusBean) action).getType();
            switch (type) {
                //刷新订单详情页
                case "order_has_change":
                    loadOrderDetail();
                    break;
                case "order_has_pay_result":
                    //刷新订单状态
                    loadOrderDetail();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer delivers to this finished
        // activity.
        EventBusManager.getInstance().unregister(this);
    }

    private void showDeleteOrderDialog() {

        DialogManager.getInstance(mContext)
                .showConfirmDialog("", "确定要删除订单吗？", "取消", "确认", new DialogManager.OnClickListener() {
                    @Override
                    public void onConfirm() {

                        // The progress dialog is dismissed in both callbacks so a failed request
                        // does not leave it showing.
                        showProgressDialog();
                        RequestManager.alibbDelOrder(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
                            @Override
                            public void success(BaseEntity entity) {
                                super.success(entity);
                                dismissProgressDialog();

                                ToastUtils.show(mContext, "订单已删除");

                                // Reloading lets the server's new status drive
                                // updateOrderStatusViews instead of editing buttons locally.
                                loadOrderDetail();

                            }

                            @Override
                            public void error(int type, String msg) {
                                super.error(type, msg);

                                dismissProgressDialog();

                                ToastUtils.show(mContext, msg);


                            }
                        });


                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void showConfirmReceivingDialog() {

        DialogManager.getInstance(mContext)
                .showConfirmDialog("", "确定要确认收货吗？", "取消", "确认", new DialogManager.OnClickListener() {
                    @Override
                    public void onConfirm() {

                        showProgressDialog();
                        // Same flow as deletion: the progress dialog is shown, then dismissed on
                        // either outcome. The details are reloaded on success, and the server
                        // message is toasted on failure.
                        RequestManager.alibbSureReceivingOrder(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
                            @Override
                            public void success(BaseEntity entity) {
                                super.success(entity);
                                dismissProgressDialog();

                                ToastUtils.show(mContext, "已确认收货");

                                loadOrderDetail();

                            }

                            @Override
                            public void error(int type, String msg) {
                                super.error(type, msg);

                                dismissProgressDialog();

                                ToastUtils.show(mContext, msg);


                            }
                        });


                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void payOrder(int payType) {

        showProgressDialog(false);

        // The response carries the pay string used by the branches below; the branch is chosen by
        // the code passed in, not by the response.
        RequestManager.alibbPayOrder(orderId, payType, 0, new SimpleHttpCallback<AliOrderInfoEntity>(mContext) {
            @Override
            public void success(AliOrderInfoEntity aliOrderInfoEntity) {
                super.success(aliOrderInfoEntity);

                dismissProgressDialog();

                // Code 2 hands the pay string to the in-app payment call, code 1 starts the other
                // in-app payment with no payload, and code 5 opens the pay string as a web page
                // with an empty title.
                if (payType == 2) {
                    final String payStr = aliOrderInfoEntity.getPayStr();

                    PayManager.payByAlipay(mContext, payStr, new PayManager.PayListener() {
                        @Override
                        public void onPayResult(int payStatus, String payChannel) {

                            // The result status is not checked; the details are reloaded so the
                            // order status shown comes from the server.
                            loadOrderDetail();


                        }

                    });

                } else if (payType == 1) {
                    PayManager.payByWeixin(mContext, null, new PayManager.PayListener() {
                        @Override
                        public void onPayResult(int payStatus, String payChannel) {

                            loadOrderDetail();

                        }
                    });
                } else if (payType == 5) {

                    // This branch does not reload the details itself; the page updates on a later
                    // pull, event or other reload.
                    String payStr = aliOrderInfoEntity.getPayStr();

                    PageManager.openH5Page(mContext, payStr, "");


                }

            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);

                dismissProgressDialog();

                // On failure the server message is shown and no payment starts.
                ToastUtils.show(mContext, msg);

            }
        });

    }

    //订单状态
    int orderStatus;
    /**
     * shopId and goodsId are set on each successful detail load and stay null until then.
     */
    String shopId;
    String goodsId;
    int shopType;
    //订单详情实体类
    CustomOrderDetailsEntity orderDetails;

    //订单详情
    final void loadOrderDetail() {
        // Package-private and final so the static countdown listener can call it. Each success
        // replaces orderDetails and redraws every order view.
        RequestManager.customOrderDetail(orderId, new SimpleHttpCallback<CustomOrderDetailsEntity>(mContext) {
            @Override
            public void success(CustomOrderDetailsEntity data) {
                super.success(data);

                // Closing the header in both callbacks stops the pull indicator whether the
                // request succeeds or fails.
                refreshLayout.closeHeaderOrFooter();

                //订单刷新
                orderDetails = data;
                shopId = data.getShop_id();
                // Requires at least one goods entry; only the first entry's id is kept for the
                // goods and buy-again actions.
                goodsId = data.getInfo().get(0).getGoods_id();

                //更新订单状态
                updateOrderStatusViews();


                //收货信息刷新
                address_name.setText(StringUtils.safeString(data.getReceiver_name()));
                address_phone.setText(StringUtils.safeString(data.getReceiver_mobile()));
                // Province, city, district and street are joined with no separators.
                address_info.setText(StringUtils.safeString(data.getReceiver_pro()+data.getReceiver_city()+data.getReceiver_district()+data.getReceiver_address()));

                //店铺名称
                order_store_name.setText(StringUtils.safeString(data.getShop_name()));

                //商品刷新
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                // A new layout manager and adapter are built on every load, so the list always
                // shows only the latest goods.
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                order_goods_recyclerView.setLayoutManager(layoutManager);
                order_goods_recyclerView.setAdapter(new OrderDetailsGoodsListAdapter(mContext, data.getInfo()));

                // Amounts are shown as the server sends them, prefixed with the yuan sign and not
                // reformatted.
                order_goods_total_money.setText("￥" + StringUtils.safeString(data.getGoods_money()));
                order_freight.setText("￥" + StringUtils.safeString(data.getShipping_money()));
                order_total_money.setText("￥" + StringUtils.safeString(data.getOrder_money()));
                order_need_pay_money.setText("￥" + StringUtils.safeString(data.getPay_money()));

                order_remark.setText(StringUtils.safeString(data.getRemarks()));

                // This text is what the copy action later reads.
                order_No.setText(StringUtils.safeString(data.getOrder_no()));
            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);

                refreshLayout.closeHeaderOrFooter();

                ToastUtils.show(mContext, msg);

            }

        });
    }

    private void updateOrderStatusViews() {

        // Reads both statuses from the stored entity, so orderDetails must be assigned before this
        // runs.
        orderStatus = orderDetails.getOrder_status();
        int refundStatus = orderDetails.getRefund_status();
        //0待付款 1待发货 2待收货 3已收货 4交易完成 -1交易关闭
        if (orderStatus == 0 || orderStatus == -1) {
            // Unpaid (0) and closed (-1) orders label the amount as due, and all others label it
            // as paid.
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText("实付款");
        }

        // Stays empty for a status outside 0 to 4 and -1, in which case the buttons also keep
        // their previous visibility.
        String statusDes = "";


        // Each status branch sets all eight buttons explicitly, so a reload after a status change
        // leaves no button from the old state. For example, status 2 shows the refund, logistics
        // and confirm-receipt buttons and hides the rest.
        if (orderStatus == 0) {

            order_button_layout.setVisibility(View.GONE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            statusDes = "等待买家付款";
        } else if (orderStatus == 1) {

            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            statusDes = "待发货";
        } else if (orderStatus == 2) {

            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            statusDes = "卖家已发货";
        } else if (orderStatus == 3) {

            order_button_layout.setVisibility(View.VISIBLE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.VISIBLE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

            statusDes = "已收货";
        } else if (orderStatus == 4) {

            order_button_layout.setVisibility(View.GONE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.VISIBLE);

            statusDes = "交易完成";
        } else if (orderStatus == -1) {

            order_button_layout.setVisibility(View.GONE);

            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);

            statusDes = "订单已关闭";
        }

        order_state_des.setText(statusDes);

        // A nonzero refund status overrides the buttons chosen above. The root row is hidden, the
        // button container is forced visible, and the refund and after-sale buttons are hidden;
        // closed orders keep the root row visible.
        if (refundStatus == 0) {
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);

            if (orderStatus == -1) {
                //订单关闭状态，仍然显示
                layout_button_root.setVisibility(View.VISIBLE);
            }


        }


        // Example: order status 2 with refund status 1 hides the root row and shows the refund
        // label saying it is waiting for the seller to agree. A refund status outside the listed
        // values leaves the label's previous text and visibility.
        if (refundStatus == 0) {
            order_refund_state.setVisibility(View.GONE);
        } else if (refundStatus == 1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家同意");
        } else if (refundStatus == 2) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家修改");
        } else if (refundStatus == 3) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家退货");
        } else if (refundStatus == 4) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家确认收货");
        } else if (refundStatus == 5) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
        } else if (refundStatus == -1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
        }

    }

    //物流
    private void loadLogistics() {
        // Runs independently of the detail load. On error nothing changes, so the logistics row
        // keeps its current visibility.
        RequestManager.customLogisticsInfo(orderId, new SimpleHttpCallback<LogisticsInfoEntity>(mContext) {
            @Override
            public void success(LogisticsInfoEntity data) {
                super.success(data);

                List<LogisticsInfoEntity.LogisticsInfo> infoList = data.getList();

                // A null or empty list hides the row; otherwise the first entry is treated as the
                // newest and shown.
                if (infoList != null && infoList.size() > 0) {

                    LogisticsInfoEntity.LogisticsInfo logisticsInfo = infoList.get(0);

                    order_logistics_layout.setVisibility(View.VISIBLE);

                    logistics_node.setText(StringUtils.safeString(logisticsInfo.getRemark()));
                    logistics_time.setText(StringUtils.safeString(logisticsInfo.getAcceptTime()));


                } else {
                    order_logistics_layout.setVisibility(View.GONE);

                }

            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);


            }
        });

    }

    //倒计时结束时刷新订单状态
    static class OrderTimeFinishListener implements TimeCountDownButton2.OnTimeFinishListener {

        /**
         * Must be assigned before the countdown ends, since onTimeFinish calls loadOrderDetail on
         * it.
         */
        OrderDetailsCustomActivity activity;

        /**
         * Reloads the details when the countdown reaches zero so the status views reflect any
         * server-side change.
         */
        @Override
        public void onTimeFinish() {

            //刷新订单状态
            activity.loadOrderDetail();

        }
    }
}
