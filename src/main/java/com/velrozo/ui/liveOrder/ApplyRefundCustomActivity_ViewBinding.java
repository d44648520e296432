/*
 * Binds the refund-application screen. The constructor looks up each required view under source,
 * casts it to the field type and stores it on the target activity. It also attaches debounced
 * click listeners to four views, and all four call target.onViewClicked. unbind reverses this by
 * nulling the activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.velrozo.ui.liveOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.widget.ItemButtonLayout;

public class ApplyRefundCustomActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it; a null value marks the binding as already cleared.
     */
    private ApplyRefundCustomActivity target;
    /**
     * These four views are kept only so unbind can remove their click listeners; the activity
     * itself has no field for the submit view.
     */
    private View uploadVoucherPicView;
    private View goodsStatusSelectView;
    private View refundReasonSelectView;
    private View submitView;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
     * makes the lookup throw, with the quoted description naming the field or method.
     */
    @UiThread
    public ApplyRefundCustomActivity_ViewBinding(final ApplyRefundCustomActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        // Looked up once as a plain View so the same reference serves both the typed field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'order_upload_voucher_pic' and method 'onViewClicked'");
        target.order_upload_voucher_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'order_upload_voucher_pic'", ImageView.class);
        uploadVoucherPicView = view;
        // Debouncing filters rapid repeat taps before doClick forwards the tapped view, letting
        // onViewClicked tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
        target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
        target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
        target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
        target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
        target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
        // Stored as a plain View with no cast, so the field only needs View as its type.
        target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
        view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
        target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", ItemButtonLayout.class);
        goodsStatusSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
        target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", ItemButtonLayout.class);
        refundReasonSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
        // Submit is bound for its click only; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears target before the work, so a second unbind finds null and throws
        // instead of touching the activity again.
        ApplyRefundCustomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.order_upload_voucher_pic = null;
        target.order_goods_pic = null;
        target.order_goods_title = null;
        target.order_goods_model = null;
        target.order_goods_price = null;
        target.order_goods_num = null;
        target.order_refund_money = null;
        target.order_refund_type = null;
        target.order_goods_status_select = null;
        target.order_refund_reason_select = null;
        target.et_refund_remark = null;

        // Listeners are detached so the views no longer hold the anonymous listeners, which
        // reference the activity.
        uploadVoucherPicView.setOnClickListener(null);
        uploadVoucherPicView = null;
        goodsStatusSelectView.setOnClickListener(null);
        goodsStatusSelectView = null;
        refundReasonSelectView.setOnClickListener(null);
        refundReasonSelectView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
