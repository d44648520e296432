/*
 * Shows AlertDialogs for one page: a confirm dialog and a payment-type list. getInstance keeps one
 * manager per Context in a WeakHashMap, and each manager holds its context only through a
 * WeakReference, so neither keeps a closed page reachable. Each dialog starts from builder(),
 * which returns null, so nothing is shown, once the context is collected or the Activity is
 * finishing.
 */
package com.commonlib.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 页面上的对话框: 每个页面(Context)一个实例
 */
public class DialogManager {
    /**
     * Weak keys let an entry vanish once its Context is collected; WeakHashMap is not thread-safe,
     * so access goes through the synchronized getInstance.
     */
    private static final Map<Context, DialogManager> instances = new WeakHashMap<>();
    private final WeakReference<Context> contextRef;

    private DialogManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Looks the context up with its equals, and creates and stores a manager the first time a
     * context is seen.
     */
    public static synchronized DialogManager getInstance(Context context) {
        DialogManager manager = instances.get(context);
        if (manager == null) {
            manager = new DialogManager(context);
            instances.put(context, manager);
        }
        return manager;
    }

    /**
     * 确认对话框: 标题为空时不显示标题
     */
    public void showConfirmDialog(String title, String message, String cancel, String ok, final OnClickListener listener) {
        AlertDialog.Builder builder = builder();
        if (builder == null) {
            return;
        }
        // A null or empty title leaves the dialog with no title bar text.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // listener is called without a null check, so it has to be non-null; the negative button,
        // the positive button and cancelling all report to it.
        builder.setMessage(message)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /**
     * 选择支付方式: 1 支付宝, 2 网页支付
     */
    public void showPayTypeDialog(final PayDialogListener listener) {
        AlertDialog.Builder builder = builder();
        if (builder == null) {
            return;
        }
        builder.setTitle("选择支付方式")
                .setItems(new String[]{"支付宝", "网页支付"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based item index, so the first item reports 1 and the
                        // second reports 2.
                        listener.onPayTypeSelected(which + 1);
                    }
                })
                .show();
    }

    /** 页面已关闭时不再弹框 */
    private AlertDialog.Builder builder() {
        Context context = contextRef.get();
        // No dialog is built while the Activity is finishing, because a window cannot be shown
        // reliably for a closing page.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        return new AlertDialog.Builder(context);
    }

    /**
     * Confirm-dialog callbacks: onCancel for the negative button or a cancelled dialog, and
     * onConfirm for the positive button.
     */
    public interface OnClickListener {
        void onCancel();

        void onConfirm();
    }

    public interface PayDialogListener {
        void onPayTypeSelected(int payType);
    }
}
