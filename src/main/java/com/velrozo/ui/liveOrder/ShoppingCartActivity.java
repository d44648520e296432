/*
 * Shows the user's cart as an expandable list grouped by shop, lets the user tick goods, and then
 * deletes or checks out the ticked ones. initView wires the title-bar manage toggle,
 * pull-to-refresh and the adapter's selection callback, then fetches the cart through
 * RequestManager.liveCartList. The selection callback and each successful load both store a shop
 * list in selectedShopInfoList. getCheckedCartIds scans that list to build the comma-separated ids
 * sent for deletion or submission. A submit either opens the settlement page at once or, for any
 * other status, shows a panel built from the first two groups in the reply.
 */
package com.velrozo.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CartSubmitEntity;
import com.velrozo.entity.customShop.OrderGoodsInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.liveOrder.adapter.ShoppingCartAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
@Route(path = "/android/CustomShopCart")
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.recycler_commodity)
    ExpandableListView recycler_commodity;
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.page_loading)
    EmptyView pageLoading;
    /**
     * Created in initView; the checked flags read by this activity live on the entities passed
     * back through the adapter's callback.
     */
    ShoppingCartAdapter cartAdapter;
    List<ShoppingCartEntity.ShopInfoBean> shopInfoList = new ArrayList<>();
    /**
     * The shop list seen most recently, from either a load or the adapter's selection callback;
     * until one of them runs it is null, and getCheckedCartIds treats that as empty.
     */
    List<ShoppingCartEntity.ShopInfoBean> selectedShopInfoList;
    @BindView(R.id.shopping_cart_del)
    View shopping_cart_del;
    @BindView(R.id.layout_total_money_view)
    View layout_total_money_view;
    @BindView(R.id.shopping_cart_sure_pay)
    TextView shopping_cart_sure_pay;
    @BindView(R.id.shopping_cart_all_check)
    ImageView shopping_cart_all_check;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_total_zk_price)
    TextView tv_total_zk_price;
    /**
     * Mirrors the icon on shopping_cart_all_check; the all-check button asks the adapter for the
     * opposite of this value.
     */
    boolean allChecked = false;
    /**
     * Settlement overlay holding two sub-panels; showSettlement shows it, and its close view or
     * the back key hides it.
     */
    @BindView(R.id.layout_settlement)
    View layout_settlement;

    @BindView(R.id.settlement_layout_0)
    View settlement_layout_0;
    @BindView(R.id.settlement_layout_1)
    View settlement_layout_1;
    @BindView(R.id.close_settlement_layout)
    View close_settlement_layout;
    @BindView(R.id.tv_settlement_title_0)
    TextView tv_settlement_title_0;
    @BindView(R.id.tv_settlement_num_0)
    TextView tv_settlement_num_0;
    @BindView(R.id.tv_settlement_total_price_0)
    TextView tv_settlement_total_price_0;
    @BindView(R.id.goto_settlement_0)
    TextView goto_settlement_0;


    @BindView(R.id.tv_settlement_title_1)
    TextView tv_settlement_title_1;
    @BindView(R.id.tv_settlement_num_1)
    TextView tv_settlement_num_1;
    @BindView(R.id.tv_settlement_total_price_1)
    TextView tv_settlement_total_price_1;
    @BindView(R.id.goto_settlement_1)
    TextView goto_settlement_1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        mytitlebar.setTitle("购物车");
        mytitlebar.setFinishActivity(this);
        // The action text itself holds the mode: "管理" means browsing, so a tap switches to manage
        // mode and relabels the action "完成", and a second tap reverses both.
        mytitlebar.setAction("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mytitlebar.getActionText().getText().toString(), "管理")) {
                    mytitlebar.setActionText("完成");
                    setManageMode(true);
                } else {
                    mytitlebar.setActionText("管理");
                    setManageMode(false);
                }
            }
        });
        iniListener();
        cartAdapter = new ShoppingCartAdapter(mContext);
        recycler_commodity.setAdapter(cartAdapter);
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                loadCartList();
            }
        });
        // The all-check icon starts cleared before any data arrives.
        updateAllCheckState(false);
        cartAdapter.setCheckedListener(new ShoppingCartAdapter.OnCheckedListener() {
            @Override
            public void onCheckedChanged(List<ShoppingCartEntity.ShopInfoBean> shopInfoList) {
                selectedShopInfoList = shopInfoList;
                BigDecimal total_price = new BigDecimal(0);
                int sumCheckCount = 0;
                int sureCount = 0;
                for (int i = 0; i < shopInfoList.size(); i++) {
                    // Shops and goods are counted separately: the shop count drives the all-check
                    // icon, while sureCount, the number of ticked goods, goes on the checkout
                    // button.
                    if (shopInfoList.get(i).isShopChecked()) {
                        sumCheckCount++;
                    }
                    List<OrderGoodsInfoEntity> goodsInfoList = shopInfoList.get(i).getGoods_list();
                    for (int j = 0; j < goodsInfoList.size(); j++) {
                        OrderGoodsInfoEntity goodsInfoEntity = goodsInfoList.get(j);
                        if (goodsInfoEntity.isChecked()) {
                            sureCount++;
                            String appPrice = goodsInfoEntity.getUnit_price();
                            int cartNum = goodsInfoEntity.getBuy_num();
                            BigDecimal appPriceD = new BigDecimal(appPrice);
                            BigDecimal buyNumD = new BigDecimal(cartNum);
                            total_price = total_price.add(buyNumD.multiply(appPriceD));
                        }
                    }
                }
                // All-checked only when every shop is ticked and there is at least one shop; an
                // empty cart keeps the icon cleared.
                if (sumCheckCount >= shopInfoList.size() && sumCheckCount > 0) {
                    updateAllCheckState(true);
                } else {
                    updateAllCheckState(false);
                }
                tv_total_price.setText("￥" + total_price.toString());
                shopping_cart_sure_pay.setText(String.format("结算(%s)", sureCount));
            }
        });
        showLoading();
        loadCartList();
    }

    /**
     * The only place, apart from its initial value, where allChecked changes, so the flag and the
     * icon always move together.
     */
    private void updateAllCheckState(boolean isAllChecked) {
        if (isAllChecked) {
            shopping_cart_all_check.setImageResource(R.drawable.icon_radio_selected);
        } else {
            shopping_cart_all_check.setImageResource(R.drawable.icon_radio_unselected);
        }
        allChecked = isAllChecked;
    }

    private void iniListener() {
        // The cart comes back in a single request with no page argument, so both manual and
        // automatic loading of more are switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // pulling to refresh reloads the cart; loading more does nothing
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadCartList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for the three footer controls, told apart by view id; the all-check button
     * inverts the current state through the adapter rather than setting the icon here.
     */
    @OnClick({R.id.shopping_cart_all_check, R.id.shopping_cart_del, R.id.shopping_cart_sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_all_check:
                cartAdapter.setAllChecked(!allChecked);
                break;
            case R.id.shopping_cart_del:
                deleteSelected();
                break;
            case R.id.shopping_cart_sure_pay:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Manage mode swaps the checkout button and the total for the delete button; the selection is
     * untouched, so either action uses the same ticked goods.
     */
    private void setManageMode(boolean isManage) {
        if (isManage) {
            shopping_cart_sure_pay.setVisibility(View.GONE);
            layout_total_money_view.setVisibility(View.GONE);
            shopping_cart_del.setVisibility(View.VISIBLE);

        } else {
            shopping_cart_sure_pay.setVisibility(View.VISIBLE);
            layout_total_money_view.setVisibility(View.VISIBLE);
            shopping_cart_del.setVisibility(View.GONE);
        }
    }

    /**
     * Called for the first load, for pull-to-refresh, for the empty view's reload and after a
     * successful delete.
     */
    private void loadCartList() {
        RequestManager.liveCartList(new SimpleHttpCallback<ShoppingCartEntity>(mContext) {
            @Override
            public void success(ShoppingCartEntity entity) {
                super.success(entity);
                // The refresh and loading views are checked for null before use, so the response
                // is still handled if they are gone.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.closeHeaderOrFooter();
                    hideLoading();
                }
                // A missing shop list is treated as empty, so the no-data branch runs instead of a
                // null dereference.
                List<ShoppingCartEntity.ShopInfoBean> shopInfoList = entity.getShopList();
                if (shopInfoList == null) {
                    shopInfoList = new ArrayList<>();
                }
                // Pointing the selection source at the fresh list means ids sent later come only
                // from what this response contains.
                selectedShopInfoList = shopInfoList;
                if (shopInfoList.size() > 0) {
                    cartAdapter.setShopList(shopInfoList);
                    // Every shop group is expanded, and the group-click listener returns true to
                    // consume taps, so ExpandableListView never collapses a group and the goods
                    // stay visible.
                    for (int i = 0; i < shopInfoList.size(); i++) {
                        recycler_commodity.expandGroup(i);
                    }
                    recycler_commodity.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });

                } else {
                    cartAdapter.setShopList(shopInfoList);
                    pageLoading.setErrorCode(EmptyView.CODE_NO_DATA, "");
                }
                // The icon is reset after every load, whatever checked flags the new entities
                // carry.
                updateAllCheckState(false);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }
                refreshLayout.closeHeaderOrFooter();
                pageLoading.setErrorCode(code, msg);
            }
        });
    }


    private void showLoading() {
        pageLoading.showLoading();
    }

    private void hideLoading() {
        pageLoading.setVisibility(View.GONE);
    }

    /**
     * Only EventBusBean posts are inspected, by their type string; the login and logout cases take
     * no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof EventBusBean) {
            EventBusBean eventBusBean = (EventBusBean) object;
            String type = eventBusBean.getType();
            switch (type) {
                case "login":// 登录
                    break;
                case "login_out":// 登出
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Back first closes an open settlement panel; only when the panel is hidden does it finish the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (layout_settlement.getVisibility() == View.VISIBLE) {
            layout_settlement.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    /**
     * Deletes all ticked goods in one request. A success reloads the cart so removed items and
     * totals update, while a failure only closes the progress dialog. With nothing ticked, it just
     * shows a toast.
     */
    private void deleteSelected() {
        String cart_ids = getCheckedCartIds();
        if (!TextUtils.isEmpty(cart_ids)) {
            showProgressDialog();
            RequestManager.liveCartDel(cart_ids, new SimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void success(BaseEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    loadCartList();
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                }
            });
        } else {
            ToastUtils.show(mContext, "请先选择商品");
        }
    }


    /**
     * Submits the ticked goods. A submit_status of 1 goes straight to the settlement page with the
     * ids and goods type returned by the server, and any other status opens the panel to choose a
     * group. Errors show the server's message.
     */
    private void submitOrder() {
        String cart_ids = getCheckedCartIds();
        if (!TextUtils.isEmpty(cart_ids)) {
            showProgressDialog();
            RequestManager.liveCartSubmit(cart_ids, new SimpleHttpCallback<CartSubmitEntity>(mContext) {
                @Override
                public void success(CartSubmitEntity cartSubmitEntity) {
                    super.success(cartSubmitEntity);
                    dismissProgressDialog();
                    if (cartSubmitEntity.getSubmit_status() == 1) {
                        openPage(cartSubmitEntity.getCart_ids(), cartSubmitEntity.getLive_goods_type());
                    } else {
                        showSettlement(cartSubmitEntity.getList());
                    }

                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                    ToastUtils.show(ShoppingCartActivity.this.mContext, msg);
                }
            });
        } else {
            ToastUtils.show(mContext, "请先选择商品");
        }

    }

    /**
     * Joins the id of every ticked good across all shops with commas and no spaces; for example,
     * ids 5, 8 and 13 give "5,8,13". Null goods lists and null entries are skipped. An empty
     * string means nothing is ticked, and both callers check for it.
     */
    private String getCheckedCartIds() {
        String cart_ids = "";
        if (selectedShopInfoList == null) {
            selectedShopInfoList = new ArrayList<>();
        }
        for (int i = 0; i < selectedShopInfoList.size(); i++) {
            List<OrderGoodsInfoEntity> goodsInfoList = selectedShopInfoList.get(i).getGoods_list();
            if (goodsInfoList == null) {
                goodsInfoList = new ArrayList<>();
            }
            for (int j = 0; j < goodsInfoList.size(); j++) {
                OrderGoodsInfoEntity goodsInfoEntity = goodsInfoList.get(j);
                if (goodsInfoEntity == null) {
                    continue;
                }
                if (goodsInfoEntity.isChecked()) {
                    if (cart_ids.isEmpty()) {
                        cart_ids = cart_ids + goodsInfoEntity.getId();
                    } else {
                        cart_ids = cart_ids + "," + goodsInfoEntity.getId();
                    }
                }
            }
        }
        return cart_ids;
    }

    /**
     * Reads exactly the first two groups, so the list must hold at least two. Each sub-panel shows
     * its group name, item count and amount, and its button settles only that group's cart ids.
     * The listeners are set again on every call, replacing the earlier ones.
     */
    private void showSettlement(List<CartSubmitEntity.singleSubmitInfo> list) {
        final CartSubmitEntity.singleSubmitInfo info_0 = list.get(0);
        final CartSubmitEntity.singleSubmitInfo info_1 = list.get(1);
        layout_settlement.setVisibility(View.VISIBLE);
        close_settlement_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_settlement.setVisibility(View.GONE);
            }
        });
        tv_settlement_title_0.setText(StringUtils.safeString(info_0.getGroup_name()));
        tv_settlement_num_0.setText(String.format("共%s件，合计：", info_0.getGoods_count()));
        tv_settlement_total_price_0.setText("￥" + StringUtils.safeString(info_0.getOrder_amount()));
        goto_settlement_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(info_0.getCart_ids(), info_0.getLive_goods_type());
            }
        });

        tv_settlement_title_1.setText(StringUtils.safeString(info_1.getGroup_name()));
        tv_settlement_num_1.setText(String.format("共%s件，合计：", info_1.getGoods_count()));
        tv_settlement_total_price_1.setText("￥" + StringUtils.safeString(info_1.getOrder_amount()));
        goto_settlement_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(info_1.getCart_ids(), info_1.getLive_goods_type());
            }
        });
    }


    /**
     * Both the direct path and each panel button end here, passing the server-supplied ids and
     * goods type to the settlement page.
     */
    private void openPage(String cart_ids, int live_goods_type) {
        PageManager.openCartSettlement(mContext, cart_ids, live_goods_type);
    }


}
