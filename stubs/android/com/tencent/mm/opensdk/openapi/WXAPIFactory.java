// Stand-in of the WeChat OpenSDK (com.tencent.mm.opensdk), a service that is not rebuilt. No money moves:
// a pay request is answered, on the main thread as when WeChat returns to the app, with errCode -2
// (ERR_USER_CANCEL) unless a test's own call to setPayAnswer chose another (0 paid). A request without
// appId or prepayId is refused (sendReq returns false, no answer).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static volatile int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** 仅供测试：之后每次支付的 errCode */
    public static void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(final BaseReq req) {
                // Any request but a pay request is refused here, where the SDK also sends others,
                // such as login or share, to WeChat.
                if (!(req instanceof PayReq) || !((PayReq) req).checkArgs()) {
                    return false;
                }
                final BaseResp resp = new BaseResp();
                resp.errCode = payAnswer;
                resp.errStr = resp.errCode == BaseResp.ErrCode.ERR_OK ? "" : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "用户取消" : "支付失败";
                resp.transaction = req.transaction;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onResp(resp);
                        }
                    }
                });
                return true;
            }

            @Override
            public void setEventHandler(IWXAPIEventHandler h) {
                handler = h;
            }
        };
    }
}
