/*
 * Shows an order confirmation page for either a single goods item passed in the intent or the cart
 * entries named by cart_ids, then creates the order and pays for it. initView reads the intent,
 * shows the no-address placeholder and calls loadOrderInfo. That request fetches the address, the
 * per-store goods list and the total, and fills the page with them. Address choices and refresh
 * requests arrive as EventBus events, which fill the address and reload the confirmation.
 * submitOrder needs a non-empty addressId, and its pay result leads to onPayFinished. The activity
 * registers with EventBusManager in initView and unregisters in onDestroy.
 */
package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.comm.PayInfoBean;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;
import com.velrozo.entity.customShop.OrderCustomPayInfoEntity;
import com.velrozo.entity.liveOrder.AddressListEntity;
import com.velrozo.entity.liveOrder.AliGoodsInfoBean;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.PayManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.OrderGoodsListCustomAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class SureOrderCustomActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.layout_default_address)
    View layout_default_address;
    @BindView(R.id.layout_none_address)
    View layout_none_address;
    @BindView(R.id.address_is_default)
    TextView address_is_default;
    @BindView(R.id.address_tag)
    TextView address_tag;
    @BindView(R.id.address_area)
    TextView address_area;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.order_store_goods_recyclerView)
    RecyclerView order_store_goods_recyclerView;

    @BindView(R.id.radioGroup_payType)
    RadioGroup radioGroup;
    @BindView(R.id.order_pay_total_money)
    TextView order_pay_total_money;
    /**
     * Pay method code sent to customOrderPay: 2 (the default) for radioButton_zfb, 1 for
     * radioButton_wx.
     */
    private int payType = 2;
    private String returnPage;
    /**
     * Stays empty until fillAddress or fillLogisticsAddress sets it. loadOrderInfo sends the
     * current value, and submitOrder refuses to proceed while it is empty.
     */
    private String addressId = "";

    /**
     * Read from the intent extra from_type, defaulting to 0.
     */
    int fromType;
    /**
     * Never null, because it goes through safeString. It is passed to customOrderConfirm together
     * with the single-item fields below.
     */
    private String cartIds;
    /**
     * These four keep their defaults (empty strings and quantity 0) when the intent has no
     * order_goods_info extra.
     */
    private String goodsId = "";//商品id
    private String specId = "";//规格id
    private String anchorId = "";//主播id
    private int quantity;//购买数量
    /**
     * Checked in onResume; when true, the activity finishes as it returns to the foreground.
     */
    private boolean needFinish = false;
    AliGoodsInfoBean goodsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_order_custom;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        setInterceptQuickClick(false);
        // Registered here so address and pay-result events reach onEventChange. This must stay
        // paired with the unregister in onDestroy.
        EventBusManager.getInstance().register(this);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("确认订单");
        titleBar.setFinishActivity(this);
        cartIds = StringUtils.safeString(getIntent().getStringExtra("cart_ids"));
        fromType = getIntent().getIntExtra("from_type", 0);
        // The extra may be absent; the null check below then leaves the single-item fields at
        // their defaults.
        goodsInfo = (AliGoodsInfoBean) getIntent().getSerializableExtra("order_goods_info");
        if (goodsInfo != null) {
            goodsId = goodsInfo.getGoods_id();
            specId = goodsInfo.getSpecId();
            quantity = goodsInfo.getQuantity();
            anchorId = goodsInfo.getAnchor_id();
        }
        // The placeholder shows until a server response or a chosen address fills the real address
        // block.
        layout_none_address.setVisibility(View.VISIBLE);
        layout_default_address.setVisibility(View.GONE);
        loadOrderInfo();
    }

    @Override
    protected void initData() {
        // Only the two known radio ids change payType; any other checked id keeps the previous
        // value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButton_zfb) {
                    payType = 2;
                } else if (checkedId == R.id.radioButton_wx) {
                    payType = 1;
                }
            }
        });
    }

    @OnClick({R.id.layout_none_address, R.id.bt_goto_change_address, R.id.bt_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_none_address:
            // Both the placeholder and the change button open the same address list page.
            case R.id.bt_goto_change_address:
                PageManager.openAddressList(mContext, true);
                break;
            case R.id.bt_submit_order://提交订单
                submitOrder();
                break;
        }
    }

    /**
     * MAIN thread mode lets the handler touch views directly, even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventChange(Object msgEvent) {
        // Taking Object means the handler receives every posted event. Only EventBusBean instances
        // are handled, and unknown type strings fall through the switch.
        if (msgEvent instanceof EventBusBean) {
            EventBusBean eventBusBean = (EventBusBean) msgEvent;
            switch (eventBusBean.getType()) {
                case "address_choose_success":
                    // The cast expects this event to carry an AddressInfoBean. The address is
                    // shown at once, and then the confirmation is reloaded with the new addressId
                    // so goods and total match it.
                    fillAddress((AddressListEntity.AddressInfoBean) eventBusBean.getBean());
                    loadOrderInfo();
                    break;
                case "address_need_refresh":
                    loadOrderInfo();
                    break;
                // Closes this page once any pay result is announced.
                case "order_has_pay_result":
                    finish();
                    break;
            }
        }
    }

    /**
     * 获取订单数据
     */
    private void loadOrderInfo() {
        // addressId may be empty on the first call. Any address in the response is then shown and
        // adopted by fillLogisticsAddress.
        RequestManager.customOrderConfirm(addressId, goodsId, quantity, specId, cartIds, new SimpleHttpCallback<CustomOrderInfoEntity>(mContext) {
            @Override
            public void success(CustomOrderInfoEntity entity) {
                super.success(entity);
                //地址数据
                AliOrderInfoEntity.LogisticsBean address = entity.getAddress();
                // A null address leaves the current address block and addressId unchanged.
                fillLogisticsAddress(address);
                //商品列表
                showGoods(entity.getOrder());
                //支付金额
                order_pay_total_money.setText(StringUtils.safeString(entity.getOrder_money()));
            }

            @Override
            public void error(int code, String msg) {
                // A failure only gets the base callback's handling; the page keeps its previous
                // contents.
                super.error(code, msg);
            }
        });
    }

    /**
     * 创建订单并支付
     */
    private void submitOrder() {
        // This guard stops an order from being created without a delivery address.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.show(mContext, "请选择收货地址");
            return;
        }
        // The dialog is dismissed in both success and error, so it does not stay up after the
        // request returns.
        showProgressDialog(false);
        // Only addressId and payType vary here; the second and fourth arguments are always empty
        // strings.
        RequestManager.customOrderPay(addressId, "", payType, "", new SimpleHttpCallback<OrderCustomPayInfoEntity>(mContext) {
            @Override
            public void success(OrderCustomPayInfoEntity entity) {
                super.success(entity);
                SureOrderCustomActivity.this.dismissProgressDialog();
                // payType decides which field of the response is used: getPayObj for 1, getPayStr
                // for 2. Any other value starts no payment.
                if (payType == 1) {
                    PayInfoBean weixin = entity.getPayObj();
                    PayManager.payByWeixin(SureOrderCustomActivity.this.mContext, weixin, new PayManager.PayListener() {
                        @Override
                        public void onPayResult(int payResult, String resultDesc) {
                            // payResult and resultDesc are ignored, so success and failure both go
                            // to onPayFinished.
                            onPayFinished();
                        }
                    });
                } else if (payType == 2) {
                    String aliPayInfo = entity.getPayStr();
                    PayManager.payByAlipay(SureOrderCustomActivity.this.mContext, aliPayInfo, new PayManager.PayListener() {
                        @Override
                        public void onPayResult(int payResult, String resultDesc) {
                            onPayFinished();
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                SureOrderCustomActivity.this.dismissProgressDialog();
                ToastUtils.show(SureOrderCustomActivity.this.mContext, msg);
            }
        });
    }

    /**
     * 支付完成
     */
    private void onPayFinished() {
        // With no returnPage, the custom-shop order list opens and this page stays open. Otherwise
        // openReturnPage is called and this page finishes.
        if (TextUtils.isEmpty(returnPage)) {
            PageManager.openCustomShopOrderList(mContext, 0, 1);
        } else {
            PageManager.openReturnPage(mContext, "");
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needFinish) {
            finish();
        }
    }

    /**
     * 加载地址数据  我的地址列表
     */
    private void fillAddress(AddressListEntity.AddressInfoBean addressEntity) {
        // A null entity leaves the page unchanged.
        if (addressEntity != null) {
            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);
            address_is_default.setVisibility(addressEntity.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setText(StringUtils.safeString(addressEntity.getTag()));
            // The area is the four parts joined with no separator. A null part becomes the text
            // "null" in Java concatenation before safeString sees the result.
            String concat_address = addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getDistrict() + addressEntity.getTown();
            address_area.setText(StringUtils.safeString(concat_address));
            address_info.setText(StringUtils.safeString(addressEntity.getAddress()));
            address_name.setText(StringUtils.safeString(addressEntity.getConsigner()));
            address_phone.setText(StringUtils.safeString(addressEntity.getMobile()));
            // Set last, so the following loadOrderInfo and any submitOrder use this address.
            addressId = addressEntity.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this destroyed activity.
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * 加载地址数据  订单地址
     */
    private void fillLogisticsAddress(AliOrderInfoEntity.LogisticsBean addressEntity) {
        if (addressEntity != null) {
            // Fills the same views as fillAddress, but from the order response's address type.
            // addressId is adopted before the views are updated.
            addressId = addressEntity.getId();
            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);
            address_is_default.setVisibility(addressEntity.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setText(StringUtils.safeString(addressEntity.getTag()));
            address_name.setText(StringUtils.safeString(addressEntity.getConsigner()));
            address_phone.setText(StringUtils.safeString(addressEntity.getMobile()));
            String concat_address = addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getDistrict() + addressEntity.getTown();
            address_area.setText(StringUtils.safeString(concat_address));
            address_info.setText(StringUtils.safeString(addressEntity.getAddress()));
        }
    }

    /**
     * 显示商品列表
     */
    private void showGoods(List<CustomOrderInfoEntity.storeOrderInfo> storeOrderInfo) {
        // A null list leaves any previous adapter in place.
        if (storeOrderInfo == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_store_goods_recyclerView.setLayoutManager(layoutManager);
        // Each response builds a new layout manager and a new adapter instead of updating the
        // existing ones.
        OrderGoodsListCustomAdapter adapter = new OrderGoodsListCustomAdapter(mContext, storeOrderInfo);
        order_store_goods_recyclerView.setAdapter(adapter);
    }
}
