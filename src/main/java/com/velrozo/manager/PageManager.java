/*
 * Starts the shop's screens from any Context. Each public method builds an explicit Intent for one
 * activity, attaches its arguments as extras, and hands it to start. start adds
 * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity. Order-list, logistics, refund-detail,
 * address and return pages are H5 pages: WebUrlHostUtils first turns a page name and query into a
 * URL, and only its callback opens WebPageActivity with that URL and a title. The confirm-order
 * and apply-refund screens each have two entry points, which differ in the extras they set.
 */
package com.velrozo.manager;

import android.content.Context;
import android.content.Intent;

import com.velrozo.entity.live.LiveGoodsTypeListEntity;
import com.velrozo.entity.liveOrder.AliGoodsInfoBean;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.ui.WebPageActivity;
import com.velrozo.ui.customShop.activity.CustomShopGoodsDetailsActivity;
import com.velrozo.ui.customShop.activity.CustomShopMineActivity;
import com.velrozo.ui.customShop.activity.CustomShopSearchActivity;
import com.velrozo.ui.customShop.activity.CustomShopStoreActivity;
import com.velrozo.ui.liveOrder.ApplyRefundCustomActivity;
import com.velrozo.ui.liveOrder.ShoppingCartActivity;
import com.velrozo.ui.liveOrder.SureOrderCustomActivity;
import com.velrozo.util.WebUrlHostUtils;

/**
 * 页面跳转
 */
public class PageManager {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
     * context such as an Application or Service; from an Activity the new screen joins the
     * caller's task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 商品详情
     */
    public static void startGoodsDetail(Context context, String goods_id, String anchor_id, int from_type) {
        // The overloads take their ids in different orders: this one takes goods_id first, the
        // five-argument one takes anchor_id first, so the swap here keeps each value under its own
        // extra; goods_info is sent as null.
        startGoodsDetail(context, anchor_id, goods_id, from_type, null);
    }

    public static void startGoodsDetail(Context context, String anchor_id, String goods_id, int from_type, LiveGoodsTypeListEntity.GoodsInfoBean goodsInfo) {
        Intent intent = new Intent(context, CustomShopGoodsDetailsActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("anchor_id", anchor_id);
        intent.putExtra("from_type", from_type);
        intent.putExtra("goods_info", goodsInfo);
        start(context, intent);
    }

    /**
     * 店铺详情
     */
    public static void openShopDetails(Context context, String shopId) {
        start(context, new Intent(context, CustomShopStoreActivity.class).putExtra("store_id", shopId));
    }

    public static void openSearchPage(Context context) {
        start(context, new Intent(context, CustomShopSearchActivity.class));
    }

    /**
     * 购物车
     */
    public static void openShoppingCart(Context context) {
        start(context, new Intent(context, ShoppingCartActivity.class));
    }

    /**
     * 我的小店
     */
    public static void openCustomShopMine(Context context) {
        start(context, new Intent(context, CustomShopMineActivity.class));
    }

    /**
     * 确认订单: 立即购买
     */
    public static void openConfirmOrder(Context context, AliGoodsInfoBean goodsInfo, int fromType) {
        Intent intent = new Intent(context, SureOrderCustomActivity.class);
        // Immediate purchase sets order_goods_info and never cart_ids; openCartSettlement sets
        // only cart_ids, so SureOrderCustomActivity receives exactly one of the two.
        intent.putExtra("order_goods_info", goodsInfo);
        intent.putExtra("from_type", fromType);
        start(context, intent);
    }

    /**
     * 确认订单: 购物车结算
     */
    public static void openCartSettlement(Context context, String cart_ids, int live_goods_type) {
        Intent intent = new Intent(context, SureOrderCustomActivity.class);
        intent.putExtra("cart_ids", cart_ids);
        // live_goods_type travels under the same from_type key that openConfirmOrder uses.
        intent.putExtra("from_type", live_goods_type);
        start(context, intent);
    }

    /**
     * 申请售后(退货退款)
     */
    public static void openApplyRefund(Context context, AliOrderInfoEntity order) {
        // Defaults to a return-and-refund request, with only_refund false.
        openApplyRefund(context, order, false);
    }

    /**
     * 申请退款; onlyRefund 为 true 时仅退款
     */
    public static void openApplyRefund(Context context, AliOrderInfoEntity order, boolean onlyRefund) {
        Intent intent = new Intent(context, ApplyRefundCustomActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("only_refund", onlyRefund);
        start(context, intent);
    }

    /**
     * H5 页面
     */
    public static void openH5Page(Context context, String url, String title) {
        // An empty config makes WebPageActivity skip its JSON parsing and keep the title bar.
        openWebPage(context, url, title, "");
    }

    public static void openWebPage(Context context, String url, String title, String config) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("config", config);
        start(context, intent);
    }

    /**
     * Resolves a page name and query into a full URL through WebUrlHostUtils, then opens it with
     * the public three-argument openH5Page. The callback captures context and title, so the page
     * opens whenever onGetUrl fires. This private form is chosen over the public one by its fourth
     * argument.
     */
    private static void openH5Page(final Context context, String page, String query, final String title) {
        WebUrlHostUtils.getH5Url(context, page, query, new WebUrlHostUtils.GetH5UrlListener() {
            @Override
            public void onGetUrl(String url) {
                openH5Page(context, url, title);
            }
        });
    }

    /**
     * 收货地址; isChoose 为 true 时选择地址后返回
     */
    public static void openAddressList(Context context, boolean isChoose) {
        // isChoose true sends the query "choose"; false sends an empty query.
        openH5Page(context, "addressList", isChoose ? "choose" : "", "收货地址");
    }

    /**
     * 订单列表
     */
    public static void openCustomShopOrderList(Context context, int type, int tab) {
        // type and tab are joined with an underscore, e.g. type 1 and tab 2 give the query "1_2".
        openH5Page(context, "orderList", type + "_" + tab, "我的订单");
    }

    /**
     * 物流详情
     */
    public static void openLogistics(Context context, String orderId) {
        openH5Page(context, "logistics", orderId, "物流详情");
    }

    /**
     * 退款详情(仅退款)
     */
    public static void openRefundDetail(Context context, String orderId) {
        openH5Page(context, "refundDetail", orderId, "退款详情");
    }

    /**
     * 退货退款详情
     */
    public static void openReturnRefundDetail(Context context, String orderId) {
        openH5Page(context, "returnRefundDetail", orderId, "退款详情");
    }

    /**
     * 支付完成后返回的页面
     */
    public static void openReturnPage(Context context, String page) {
        // The page to return to is passed as the query, with an empty title.
        openH5Page(context, "returnPage", page, "");
    }
}
