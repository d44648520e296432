/*
 * Payment response carrying payStr, and the base for order types that need it.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

/**
 * 订单支付信息：payStr 为支付宝订单串或 H5 支付页地址
 */
public class AliOrderInfoEntity extends BaseEntity {
    private String payStr;

    public String getPayStr() { return payStr; }

    /**
     * 订单的收货地址
     */
    public static class LogisticsBean extends AddressListEntity.AddressInfoBean {
    }
}
