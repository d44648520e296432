// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt: WeChat's answer.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
