/*
 * Payment request parameters, read only through getters.
 */
package com.velrozo.entity.comm;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class PayInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and SerializedName
     * maps it back.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() { return appid; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getNoncestr() { return noncestr; }
    public String getTimestamp() { return timestamp; }
    public String getPackageValue() { return packageValue; }
    public String getSign() { return sign; }
}
