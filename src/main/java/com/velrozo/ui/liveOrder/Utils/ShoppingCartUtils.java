/*
 * Static helpers that send a cart-add request or an order-cancel request through RequestManager
 * and show a progress dialog on the calling screen while the request runs. addToCart sends its
 * request at once. cancelOrder first shows a confirm dialog and sends a request only after the
 * user confirms. Every path that shows the progress dialog hides it again in both the success and
 * the error callback, then reports the result with a toast.
 */
package com.velrozo.ui.liveOrder.Utils;

import android.content.Context;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.DialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;

public class ShoppingCartUtils {
    /**
     * The progress dialog is shown before the request goes out and is hidden in whichever callback
     * runs, so it never stays open after a reply. The arguments reach liveCartAdd in a different
     * order than they arrive: anchorId goes through StringUtils.safeString and comes before
     * fromType and quantity.
     */
    public static void addToCart(final Context context, int shopType, String goodsId, String specId, int quantity, int fromType, String anchorId) {
        toggleProgress(context, true);
        RequestManager.liveCartAdd(shopType, goodsId, specId, StringUtils.safeString(anchorId), fromType, quantity, new SimpleHttpCallback<BaseEntity>(context) {
            @Override
            public void success(BaseEntity baseEntity) {
                // The base callback handles the reply first. Only then is the dialog hidden and
                // the fixed "added to cart" toast shown.
                super.success(baseEntity);
                toggleProgress(context, false);
                ToastUtils.show(context, "已加入购物车");
            }

            @Override
            public void error(int type, String message) {
                // On failure the message passed to error is shown as the toast, unchanged.
                super.error(type, message);
                toggleProgress(context, false);
                ToastUtils.show(context, message);
            }
        });
    }


    //取消订单
    public static void cancelOrder(final Context context, final String orderId, final OnSuccessListener listener) {
        // The "取消" button runs the empty onCancel, so nothing is sent. Only "确认" starts the
        // progress dialog and the request.
        DialogManager.getInstance(context).showConfirmDialog("", "确定要取消订单吗？", "取消", "确认", new DialogManager.OnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The dialog is shown once, before the branch, so each branch's callbacks can hide
                // it.
                toggleProgress(context, true);
                final boolean isCustomShopOrder = false;
                if (isCustomShopOrder) {
                    RequestManager.customCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            toggleProgress(context, false);
                            ToastUtils.show(context, "订单已取消");
                            // The listener is optional and runs only after a successful cancel,
                            // never on error.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String message) {
                            super.error(type, message);
                            toggleProgress(context, false);
                            ToastUtils.show(context, message);
                        }
                    });
                } else {
                    RequestManager.alibbCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            toggleProgress(context, false);
                            ToastUtils.show(context, "订单已取消");
                            // This has the same contract as the other branch: notify only on
                            // success, and only if a listener was given.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int type, String message) {
                            super.error(type, message);
                            toggleProgress(context, false);
                            ToastUtils.show(context, message);
                        }
                    });
                }

            }
        });
    }

    /**
     * Does nothing for a null context or for one that is not a BaseActivity. Callers from such
     * contexts still send the request and get the toast, but see no dialog.
     */
    private static void toggleProgress(final Context context, boolean show) {
        if (context == null) {
            return;
        }
        if (context instanceof BaseActivity) {
            if (show) {
                ((BaseActivity) context).showProgressDialog();
            } else {
                ((BaseActivity) context).dismissProgressDialog();
            }
        }
    }

    /**
     * 取消订单成功的回调
     */
    public interface OnSuccessListener {
        /**
         * Called once for each cancel request that reaches the success callback.
         */
        void onSuccess();
    }
}
