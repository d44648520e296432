// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt: a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
