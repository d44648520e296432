/*
 * Product detail data: prices and the sold count as strings, stock and status as ints, image
 * lists, and shop info. skuInfos holds one entry per purchasable variant with its own price, stock
 * and attribute list.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 商品详情
 * status：1在售 0已售罄；soldOut：已售数量；amountOnSale：库存
 */
public class AliGoodsDetailsEntity extends BaseEntity {
    private String subject;
    private String referencePrice;
    private String salePrice;
    /**
     * Despite its name, holds the sold count, as a string.
     */
    private String soldOut;
    private List<String> offer_tags;
    private String unit;
    private String commission;
    private String goods_img;
    /**
     * Gallery images, separate from the goods_img main image and the descriptionArray detail
     * entries.
     */
    private List<String> images;
    private List<String> descriptionArray;
    private int status;
    /**
     * Stock for the whole product, while each SKU keeps its own count.
     */
    private int amountOnSale;
    private List<SkuInfosBean> skuInfos;
    private String shop_id;
    private String shop_name;
    private String shop_logo;

    public String getSubject() { return subject; }
    public String getReferencePrice() { return referencePrice; }
    public String getSalePrice() { return salePrice; }
    public String getSoldOut() { return soldOut; }
    public List<String> getOffer_tags() { return offer_tags; }
    public String getUnit() { return unit; }
    public String getCommission() { return commission; }
    public String getGoods_img() { return goods_img; }
    public List<String> getImages() { return images; }
    public List<String> getDescriptionArray() { return descriptionArray; }
    public int getStatus() { return status; }
    public int getAmountOnSale() { return amountOnSale; }
    public List<SkuInfosBean> getSkuInfos() { return skuInfos; }
    public String getShop_id() { return shop_id; }
    public String getShop_name() { return shop_name; }
    public String getShop_logo() { return shop_logo; }

    /**
     * One purchasable variant with its own spec id, price and stock.
     */
    public static class SkuInfosBean {
        private String specId;
        private String salePrice;
        private int amountOnSale;
        /**
         * Attribute values that together name this variant.
         */
        private List<AttributesBean> attributes;

        public String getSpecId() { return specId; }
        public String getSalePrice() { return salePrice; }
        public int getAmountOnSale() { return amountOnSale; }
        public List<AttributesBean> getAttributes() { return attributes; }

        /**
         * 规格值，如 颜色：白色；按规格值排序
         */
        public static class AttributesBean implements Comparable<AttributesBean> {
            private String attributeName;
            private String attributeValue;
            private String skuImageUrl;

            public String getAttributeName() { return attributeName; }
            public String getAttributeValue() { return attributeValue; }
            public String getSkuImageUrl() { return skuImageUrl; }

            @Override
            public int compareTo(AttributesBean other) {
                // String.valueOf turns a null value into "null", so a null sorts as that text
                // rather than throwing; the order is plain string order, so "10" comes before "9".
                return String.valueOf(attributeValue).compareTo(String.valueOf(other.attributeValue));
            }
        }
    }
}
