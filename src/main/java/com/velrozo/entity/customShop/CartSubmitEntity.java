/*
 * Cart checkout result: the status picks a single checkout with the top-level cart ids, or the
 * list of separate groups.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 购物车结算：submit_status 1 = 同一类商品，直接去结算；0 = 两类商品，分开结算(list)
 */
public class CartSubmitEntity extends BaseEntity {
    private int submit_status;
    private String cart_ids;
    private int live_goods_type;
    /**
     * One entry per group to settle on its own.
     */
    private List<singleSubmitInfo> list;

    public int getSubmit_status() { return submit_status; }
    public String getCart_ids() { return cart_ids; }
    public int getLive_goods_type() { return live_goods_type; }
    public List<singleSubmitInfo> getList() { return list; }

    /**
     * Name kept as it stands; each entry carries its group's cart ids, item count and amount
     * string.
     */
    public static class singleSubmitInfo {
        private String group_name;
        private int goods_count;
        private String order_amount;
        private String cart_ids;
        private int live_goods_type;

        public String getGroup_name() { return group_name; }
        public int getGoods_count() { return goods_count; }
        public String getOrder_amount() { return order_amount; }
        public String getCart_ids() { return cart_ids; }
        public int getLive_goods_type() { return live_goods_type; }
    }
}
