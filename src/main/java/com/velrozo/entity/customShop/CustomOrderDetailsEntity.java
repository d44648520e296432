/*
 * Order detail data that extends AliOrderInfoEntity and so also carries payStr. Status codes are
 * ints. The receiver address is split into fields from receiver_pro down to receiver_address. All
 * money amounts are strings.
 */
package com.velrozo.entity.customShop;

import com.velrozo.entity.liveOrder.AliOrderInfoEntity;

import java.util.List;

/**
 * 定制购 订单详情
 * order_status：0待付款 1待发货 2待收货 3已收货 4交易完成 -1交易关闭
 * refund_status：0无退款 1等待卖家同意 2等待买家修改 3等待买家退货 4等待卖家确认收货 5退款成功 -1退款失败
 * refund_type：1仅退款 2退货退款
 */
public class CustomOrderDetailsEntity extends AliOrderInfoEntity {
    private String order_id;
    private String order_no;
    private String shop_id;
    private String shop_name;
    private int order_status;
    private int refund_status;
    private int refund_type;
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_pro;
    private String receiver_city;
    private String receiver_district;
    private String receiver_address;
    /**
     * Goods reuse the confirm-order goods type, so both screens share one item shape.
     */
    private List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> info;
    /**
     * Amounts arrive as strings and no arithmetic is done on them here.
     */
    private String goods_money;
    private String shipping_money;
    private String order_money;
    private String pay_money;
    private String remarks;

    public String getOrder_id() { return order_id; }
    public String getOrder_no() { return order_no; }
    public String getShop_id() { return shop_id; }
    public String getShop_name() { return shop_name; }
    public int getOrder_status() { return order_status; }
    public int getRefund_status() { return refund_status; }
    public int getRefund_type() { return refund_type; }
    public String getReceiver_name() { return receiver_name; }
    public String getReceiver_mobile() { return receiver_mobile; }
    public String getReceiver_pro() { return receiver_pro; }
    public String getReceiver_city() { return receiver_city; }
    public String getReceiver_district() { return receiver_district; }
    public String getReceiver_address() { return receiver_address; }
    public List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> getInfo() { return info; }
    public String getGoods_money() { return goods_money; }
    public String getShipping_money() { return shipping_money; }
    public String getOrder_money() { return order_money; }
    public String getPay_money() { return pay_money; }
    public String getRemarks() { return remarks; }
}
