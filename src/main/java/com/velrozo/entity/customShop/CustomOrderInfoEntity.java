/*
 * Confirm-order data: a shipping address, one group per shop with its goods and amounts, and an
 * overall total. All money values are strings.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.velrozo.entity.liveOrder.AliOrderInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 定制购 确认订单：收货地址、按店铺分组的商品与金额、应付总额
 */
public class CustomOrderInfoEntity extends BaseEntity {
    /**
     * The address type is LogisticsBean, which adds nothing to AddressInfoBean.
     */
    private AliOrderInfoEntity.LogisticsBean address;
    private List<storeOrderInfo> order;
    private String order_money;

    public AliOrderInfoEntity.LogisticsBean getAddress() { return address; }
    public List<storeOrderInfo> getOrder() { return order; }
    public String getOrder_money() { return order_money; }

    public static class storeOrderInfo {
        private String shop_name;
        private List<GoodsListBean> goods_list;
        private String shop_order_money;
        /**
         * Field name kept as it stands.
         */
        private String shippin_money;

        public String getShop_name() { return shop_name; }
        public List<GoodsListBean> getGoods_list() { return goods_list; }
        public String getShop_order_money() { return shop_order_money; }
        public String getShippin_money() { return shippin_money; }

        /**
         * Serializable, so goods lists can be put into an Intent or Bundle.
         */
        public static class GoodsListBean implements Serializable {
            private String goods_id;
            private String goods_picture;
            private String goods_name;
            private String spec;
            private String price;
            private int num;

            public String getGoods_id() { return goods_id; }
            public String getGoods_picture() { return goods_picture; }
            public String getGoods_name() { return goods_name; }
            public String getSpec() { return spec; }
            public String getPrice() { return price; }
            public int getNum() { return num; }
        }
    }
}
