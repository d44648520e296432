/*
 * Response holding the product items under data.
 */
package com.velrozo.entity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 定制购 商品列表
 */
public class MyShopEntity extends BaseEntity {
    private List<MyShopItemEntity> data;

    public List<MyShopItemEntity> getData() { return data; }
}
