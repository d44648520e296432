/*
 * Runs an Alipay or WeChat payment and reports the outcome through onPayResult. onPayResult calls
 * the caller's PayListener with PAY_SUCCESS or PAY_FAIL and the channel name, then posts an
 * "order_has_pay_result" event on EventBusManager. The blocking Alipay call runs on a new thread
 * and posts its result to the main thread. WeChat answers through the IWXAPI event handler, or is
 * posted as a failure when the request cannot be sent.
 */
package com.velrozo.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.comm.PayInfoBean;

import java.util.Map;

/**
 * 支付：支付宝、微信。结果在主线程回调 PayListener，随后发出 "order_has_pay_result" 事件
 */
public class PayManager {
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 0;
    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_WEIXIN = "weixin";

    /**
     * 支付宝支付，payStr 为服务端签好的订单串
     */
    public static void payByAlipay(final Context context, final String payStr, final PayListener listener) {
        // Each call gets its own thread; the result is handed to the main looper so listeners can
        // update views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //支付宝 SDK 不能在主线程调用
                PayTask payTask = new PayTask(context instanceof Activity ? (Activity) context : null);
                Map<String, String> result = payTask.payV2(payStr, true);
                // Only a resultStatus of exactly "9000" counts as paid; any other value, or a
                // missing key, is reported as failure.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(listener, paid, CHANNEL_ALIPAY);
                    }
                });
            }
        }).start();
    }

    /**
     * 微信支付
     */
    public static void payByWeixin(Context context, PayInfoBean payInfo, final PayListener listener) {
        PayReq req = new PayReq();
        // With a null payInfo every request field stays null, and the request is still built and
        // sent.
        if (payInfo != null) {
            req.appId = payInfo.getAppid();
            req.partnerId = payInfo.getPartnerid();
            req.prepayId = payInfo.getPrepayid();
            req.nonceStr = payInfo.getNoncestr();
            req.timeStamp = payInfo.getTimestamp();
            req.packageValue = payInfo.getPackageValue();
            req.sign = payInfo.getSign();
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        api.setEventHandler(new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                onPayResult(listener, resp.errCode == BaseResp.ErrCode.ERR_OK, CHANNEL_WEIXIN);
            }
        });
        if (!api.sendReq(req)) {//参数不全，没能发起支付
            // The failure is posted rather than called directly, so the listener runs on the main
            // thread after payByWeixin has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onPayResult(listener, false, CHANNEL_WEIXIN);
                }
            });
        }
    }

    private static void onPayResult(PayListener listener, boolean paid, String channel) {
        if (listener != null) {
            listener.onPayResult(paid ? PAY_SUCCESS : PAY_FAIL, channel);
        }
        // The event is posted even when listener is null, so subscribers hear of every attempt,
        // paid or not.
        EventBusManager.getInstance().post(new EventBusBean("order_has_pay_result"));
    }

    public interface PayListener {
        /**
         * @param status  1 已支付，0 未支付
         * @param channel "alipay" 或 "weixin"
         */
        void onPayResult(int status, String channel);
    }
}
