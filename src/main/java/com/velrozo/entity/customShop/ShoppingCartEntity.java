/*
 * Cart data: a list of shop groups, each with its goods and its own selection flags.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 购物车：按店铺分组
 */
public class ShoppingCartEntity extends BaseEntity {
    private List<ShopInfoBean> shopList;

    public List<ShopInfoBean> getShopList() { return shopList; }

    public static class ShopInfoBean {
        private String group_name;
        private List<OrderGoodsInfoEntity> goods_list;
        /**
         * Group checkbox state, set through its setter alongside each item's checked flag.
         */
        private boolean shopChecked;
        private boolean autoChange;//店铺的选中状态是由商品自动改变的

        public String getGroup_name() { return group_name; }
        public List<OrderGoodsInfoEntity> getGoods_list() { return goods_list; }
        public boolean isShopChecked() { return shopChecked; }
        public void setShopChecked(boolean shopChecked) { this.shopChecked = shopChecked; }
        public boolean isAutoChange() { return autoChange; }
        public void setAutoChange(boolean autoChange) { this.autoChange = autoChange; }
    }
}
