/*
 * Wraps each shop endpoint in one static method. The method names the path, the entity class the
 * reply is parsed into and the form fields, and sends all three through post. post reads api_host
 * from AppConfigManager on every call and hands the full URL, class, callback and fields to
 * OkBaseHttpImpl. Fields are written as alternating name and value arguments.
 */
package com.velrozo.manager;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.velrozo.entity.MyShopEntity;
import com.velrozo.entity.commodity.SearchHotKeyEntity;
import com.velrozo.entity.customShop.CartSubmitEntity;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;
import com.velrozo.entity.customShop.CustomShopStoreInfoEntity;
import com.velrozo.entity.customShop.OrderCustomPayInfoEntity;
import com.velrozo.entity.customShop.ShoppingCartEntity;
import com.velrozo.entity.liveOrder.AliGoodsDetailsEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;
import com.velrozo.entity.liveOrder.LogisticsInfoEntity;

/**
 * 商城接口：每个请求以表单 POST 到 api_host/路径，应答解析为对应的实体
 */
public class RequestManager {

    /**
     * params must come in name/value pairs; the URL is the host, a slash and the path, e.g. host H
     * and "order/detail" give H/order/detail.
     */
    private static <T extends BaseEntity> void post(String path, Class<T> entityClass, SimpleHttpCallback<T> callback, Object... params) {
        // The host is looked up per request rather than stored, so a changed config applies to the
        // next call.
        String host = AppConfigManager.getInstance().getConfig().getApi_host();
        OkBaseHttpImpl.getInstance().post(host + "/" + path, entityClass, callback, params);
    }

    /**
     * 定制购 商品列表；sortType：5综合 2/2d销量升/降序 3/3d价格升/降序
     */
    public static void customShopGoodsList(int page, int pageSize, String searchKey, String typeId, String sortType, SimpleHttpCallback<MyShopEntity> callback) {
        // All five filters are passed on as given, including the page number and page size.
        post("goods/list", MyShopEntity.class, callback,
                "page", page, "page_size", pageSize, "search_key", searchKey, "type_id", typeId, "sort_type", sortType);
    }

    //店铺信息与店铺商品
    public static void customShopStoreInfo(String storeId, String searchKey, int page, SimpleHttpCallback<CustomShopStoreInfoEntity> callback) {
        post("shop/info", CustomShopStoreInfoEntity.class, callback, "shop_id", storeId, "search_key", searchKey, "page", page);
    }

    public static void customShopGoodsDetails(String goodsId, SimpleHttpCallback<AliGoodsDetailsEntity> callback) {
        post("goods/details", AliGoodsDetailsEntity.class, callback, "goods_id", goodsId);
    }

    public static void searchHotKey(int type, SimpleHttpCallback<SearchHotKeyEntity> callback) {
        post("search/hot_key", SearchHotKeyEntity.class, callback, "type", type);
    }

    /**
     * 加入购物车。shopType 为定制购的 3，fromType 为来源(from_type)，quantity 为购买数量
     */
    public static void liveCartAdd(int shopType, String goodsId, String specId, String anchorId, int fromType, int quantity, SimpleHttpCallback<BaseEntity> callback) {
        post("cart/add", BaseEntity.class, callback, "shop_type", shopType, "goods_id", goodsId, "spec_id", specId,
                "anchor_id", anchorId, "from_type", fromType, "quantity", quantity);
    }

    public static void liveCartList(SimpleHttpCallback<ShoppingCartEntity> callback) {
        // No form fields are passed here, only the path and the entity class.
        post("cart/list", ShoppingCartEntity.class, callback);
    }

    public static void liveCartAdjustNum(String cartId, String num, SimpleHttpCallback<BaseEntity> callback) {
        // num is passed as a String, while liveCartAdd sends its quantity as an int.
        post("cart/adjust_num", BaseEntity.class, callback, "cart_id", cartId, "num", num);
    }

    //cartIds：逗号分隔，允许末尾的逗号
    public static void liveCartDel(String cartIds, SimpleHttpCallback<BaseEntity> callback) {
        post("cart/del", BaseEntity.class, callback, "cart_ids", cartIds);
    }

    public static void liveCartSubmit(String cartIds, SimpleHttpCallback<CartSubmitEntity> callback) {
        // cartIds goes through unchanged under cart_ids, the same key customOrderConfirm uses.
        post("cart/submit", CartSubmitEntity.class, callback, "cart_ids", cartIds);
    }

    /**
     * 确认订单：购物车商品(cartIds) 或 立即购买的一件商品(goodsId、specId、quantity)；addressId 为空时用默认地址
     */
    public static void customOrderConfirm(String addressId, String goodsId, int quantity, String specId, String cartIds, SimpleHttpCallback<CustomOrderInfoEntity> callback) {
        // The single-goods fields and cart_ids are always sent together; which flow applies
        // depends on what the caller fills in.
        post("order/confirm", CustomOrderInfoEntity.class, callback,
                "address_id", addressId, "goods_id", goodsId, "quantity", quantity, "spec_id", specId, "cart_ids", cartIds);
    }

    /**
     * 按最近一次确认的订单下单并支付；payType：1微信 2支付宝
     */
    public static void customOrderPay(String addressId, String remark, int payType, String anchorId, SimpleHttpCallback<OrderCustomPayInfoEntity> callback) {
        // anchorId is sent as anchor_id, the same field name liveCartAdd uses.
        post("order/pay", OrderCustomPayInfoEntity.class, callback,
                "address_id", addressId, "remark", remark, "pay_type", payType, "anchor_id", anchorId);
    }

    public static void customOrderDetail(String orderId, SimpleHttpCallback<CustomOrderDetailsEntity> callback) {
        post("order/detail", CustomOrderDetailsEntity.class, callback, "order_id", orderId);
    }

    public static void customLogisticsInfo(String orderId, SimpleHttpCallback<LogisticsInfoEntity> callback) {
        post("order/logistics", LogisticsInfoEntity.class, callback, "order_id", orderId);
    }

    /**
     * 待付款订单去支付；payType：2支付宝(payStr 为订单串) 5H5支付(payStr 为支付页地址)
     */
    public static void alibbPayOrder(String orderId, int payType, int useBalance, SimpleHttpCallback<AliOrderInfoEntity> callback) {
        // Replies are parsed into AliOrderInfoEntity, the type PageManager.openApplyRefund passes
        // on as its order extra.
        post("order/alibb/pay", AliOrderInfoEntity.class, callback, "order_id", orderId, "pay_type", payType, "use_balance", useBalance);
    }

    public static void customCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        // customCancelOrder and alibbCancelOrder differ only in path: order/cancel versus
        // order/alibb/cancel.
        post("order/cancel", BaseEntity.class, callback, "order_id", orderId);
    }

    public static void alibbCancelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("order/alibb/cancel", BaseEntity.class, callback, "order_id", orderId);
    }

    public static void alibbDelOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("order/alibb/del", BaseEntity.class, callback, "order_id", orderId);
    }

    public static void alibbSureReceivingOrder(String orderId, SimpleHttpCallback<BaseEntity> callback) {
        post("order/alibb/receive", BaseEntity.class, callback, "order_id", orderId);
    }

    /**
     * 申请退款；refundType：1仅退款 2退货退款；goodsStatus：货物状态(未收到货/已收到货)
     */
    public static void applyRefund(String orderId, int refundType, String goodsStatus, String reason, String remark, SimpleHttpCallback<BaseEntity> callback) {
        post("order/refund/apply", BaseEntity.class, callback, "order_id", orderId, "refund_type", refundType,
                "goods_status", goodsStatus, "reason", reason, "remark", remark);
    }
}
