// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt: hears WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
