/*
 * Holder class with no fields of its own; only the nested goods type carries data.
 */
package com.velrozo.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * 直播商品列表
 */
public class LiveGoodsTypeListEntity {

    /**
     * Serializable, so a goods item can be passed in an Intent or Bundle.
     */
    public static class GoodsInfoBean implements Serializable {
        private String subject;
        private String image;
        private String reference_price;
        private String salePrice;
        /**
         * The sales count is an int, while the prices and commission are strings.
         */
        private int sales_num;
        private List<String> offer_tags;
        private String unit;
        private String userCommission;

        public String getSubject() { return subject; }
        public String getImage() { return image; }
        public String getReference_price() { return reference_price; }
        public String getSalePrice() { return salePrice; }
        public int getSales_num() { return sales_num; }
        public List<String> getOffer_tags() { return offer_tags; }
        public String getUnit() { return unit; }
        public String getUserCommission() { return userCommission; }
    }
}
