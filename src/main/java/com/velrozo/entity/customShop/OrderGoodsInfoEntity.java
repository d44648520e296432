/*
 * One cart item as received, plus the buy count and checked flag, which callers can change.
 */
package com.velrozo.entity.customShop;

/**
 * 购物车里的一件商品
 */
public class OrderGoodsInfoEntity {
    private String id;//购物车id
    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String sku_name;
    private String unit_price;
    private int buy_num;
    private int live_goods_type;
    private String anchor_id;
    private int source;//来源 from_type
    /**
     * Mutable selection state kept on the item for the cart screen.
     */
    private boolean checked;

    public String getId() { return id; }
    public String getGoods_id() { return goods_id; }
    public String getGoods_img() { return goods_img; }
    public String getGoods_name() { return goods_name; }
    public String getSku_name() { return sku_name; }
    public String getUnit_price() { return unit_price; }
    public int getBuy_num() { return buy_num; }
    /**
     * Lets the screen change the count locally.
     */
    public void setBuy_num(int buy_num) { this.buy_num = buy_num; }
    public int getLive_goods_type() { return live_goods_type; }
    public String getAnchor_id() { return anchor_id; }
    public int getSource() { return source; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
