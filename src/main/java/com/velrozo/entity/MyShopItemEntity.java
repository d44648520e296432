/*
 * Data for one product row; every field, prices and counts included, is a string, so any
 * formatting or arithmetic is left to the caller.
 */
package com.velrozo.entity;

/**
 * 定制购 商品列表的一项
 */
public class MyShopItemEntity {
    private String goods_id;
    private String goods_name;
    private String image;
    private String post_coupon_price;//券后价
    private String original_price;//原价
    private String sales;//已售
    private String commission;//分享赚

    public String getGoods_id() { return goods_id; }
    public String getGoods_name() { return goods_name; }
    public String getImage() { return image; }
    public String getPost_coupon_price() { return post_coupon_price; }
    public String getOriginal_price() { return original_price; }
    public String getSales() { return sales; }
    public String getCommission() { return commission; }
}
