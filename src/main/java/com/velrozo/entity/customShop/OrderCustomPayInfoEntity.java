/*
 * Order payment data: one object for app payment or one string for the other channel.
 */
package com.velrozo.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.velrozo.entity.comm.PayInfoBean;

/**
 * 定制购 下单支付：微信(payObj) 或 支付宝(payStr)
 */
public class OrderCustomPayInfoEntity extends BaseEntity {
    private PayInfoBean payObj;
    private String payStr;

    public PayInfoBean getPayObj() { return payObj; }
    public String getPayStr() { return payStr; }
}
