/*
 * Buy-now request data: product, variant, quantity and anchor id, with a picture and title set
 * alongside. Serializable so it can travel in an Intent.
 */
package com.velrozo.entity.liveOrder;

import java.io.Serializable;

/**
 * 立即购买的商品：商品、规格、数量、来自哪个主播
 */
public class AliGoodsInfoBean implements Serializable {
    private String anchor_id;
    private String goods_id;
    private String specId;
    private int quantity;
    /**
     * Name kept as it stands; this field and goods_title have setters but no getters here.
     */
    private String goode_pic;
    private String goods_title;

    public String getAnchor_id() { return anchor_id; }
    public void setAnchor_id(String anchor_id) { this.anchor_id = anchor_id; }
    public String getGoods_id() { return goods_id; }
    public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
    public String getSpecId() { return specId; }
    public void setSpecId(String specId) { this.specId = specId; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public void setGoode_pic(String goode_pic) { this.goode_pic = goode_pic; }
    public void setGoods_title(String goods_title) { this.goods_title = goods_title; }
}
