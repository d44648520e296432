/*
 * Shop page data: a shop header object plus the shop's products.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.velrozo.entity.MyShopItemEntity;

import java.util.List;

/**
 * 定制购 店铺信息与店铺商品
 */
public class CustomShopStoreInfoEntity extends BaseEntity {
    private ShopBean shop;
    /**
     * Items reuse MyShopItemEntity, the same shape as the product list.
     */
    private List<MyShopItemEntity> list;

    public ShopBean getShop() { return shop; }
    public List<MyShopItemEntity> getList() { return list; }

    public static class ShopBean {
        private String shop_name;
        private String shop_logo;
        /**
         * A single string; its format isn't parsed here.
         */
        private String shop_banner_images;
        private String shop_desc;

        public String getShop_name() { return shop_name; }
        public String getShop_logo() { return shop_logo; }
        public String getShop_banner_images() { return shop_banner_images; }
        public String getShop_desc() { return shop_desc; }
    }
}
