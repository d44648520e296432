// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt: a pay request.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    public boolean checkArgs() {
        // The SDK also requires partnerId, nonceStr, timeStamp, packageValue and sign.
        return appId != null && appId.length() > 0 && prepayId != null && prepayId.length() > 0;
    }
}
