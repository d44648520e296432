// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt. The real SDK
// hands WeChat's answer to the app's WXPayEntryActivity; here it goes to the handler given to
// setEventHandler.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    void setEventHandler(IWXAPIEventHandler handler);
}
