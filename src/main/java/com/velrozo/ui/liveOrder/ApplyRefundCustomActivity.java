/*
 * Lets the user ask for a refund on a custom-shop order, either money only or return plus refund
 * as the only_refund extra says. initView reads the order from the intent and fills the goods row
 * from its first item. Taps are routed by view id to the image picker, the two option dialogs or
 * the submit. submitRefund reads the option rows, sends the request through RequestManager, and on
 * success posts order_has_change and closes the screen.
 */
package com.velrozo.ui.liveOrder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.entity.EventBusBean;
import com.velrozo.entity.customShop.CustomOrderDetailsEntity;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;
import com.velrozo.manager.EventBusManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.widget.ItemButtonLayout;

/**
 * 申请退款(仅退款) / 申请售后(退货退款)
 */
public class ApplyRefundCustomActivity extends BaseActivity {
    /**
     * Shared by the picker launch and onActivityResult, so only that result changes the voucher
     * image.
     */
    private static final int REQUEST_PICK_VOUCHER = 1;

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.order_upload_voucher_pic)
    ImageView order_upload_voucher_pic;//凭证图片
    @BindView(R.id.order_goods_pic)
    ImageView order_goods_pic;
    @BindView(R.id.order_goods_title)
    TextView order_goods_title;
    @BindView(R.id.order_goods_model)
    TextView order_goods_model;
    @BindView(R.id.order_goods_price)
    TextView order_goods_price;
    @BindView(R.id.order_goods_num)
    TextView order_goods_num;
    @BindView(R.id.order_refund_money)
    TextView order_refund_money;//退款金额
    @BindView(R.id.order_refund_type)
    View order_refund_type;//退款类型：退货退款
    @BindView(R.id.order_goods_status_select)
    ItemButtonLayout order_goods_status_select;//货物状态
    @BindView(R.id.order_refund_reason_select)
    ItemButtonLayout order_refund_reason_select;//退款原因
    @BindView(R.id.et_refund_remark)
    EditText et_refund_remark;//退款说明

    /**
     * Set from the order extra in initView; every later step uses it without a null check.
     */
    CustomOrderDetailsEntity order;
    //true 仅退款，false 退货退款
    boolean onlyRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_custom;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        // The intent must carry a CustomOrderDetailsEntity under order; if the extra is missing,
        // order is null and the lines below fail.
        order = (CustomOrderDetailsEntity) getIntent().getSerializableExtra("order");
        // A missing only_refund extra reads as false, so the screen defaults to return plus
        // refund.
        onlyRefund = getIntent().getBooleanExtra("only_refund", false);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle(onlyRefund ? "申请退款" : "申请售后");
        titleBar.setFinishActivity(this);
        // The refund type row is shown only for return plus refund.
        order_refund_type.setVisibility(onlyRefund ? View.GONE : View.VISIBLE);

        // Only the first goods item is shown, so info must hold at least one entry; an empty list
        // throws here.
        CustomOrderInfoEntity.storeOrderInfo.GoodsListBean goods = order.getInfo().get(0);
        ImageLoader.loadImage(mContext, order_goods_pic, goods.getGoods_picture(), R.drawable.ic_pic_default);
        order_goods_title.setText(StringUtils.safeString(goods.getGoods_name()));
        order_goods_model.setText(StringUtils.safeString(goods.getSpec()));
        order_goods_price.setText("￥" + StringUtils.safeString(goods.getPrice()));
        order_goods_num.setText("X" + goods.getNum());
        // The refund amount shown is the whole order's pay_money.
        order_refund_money.setText("￥" + StringUtils.safeString(order.getPay_money()));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.order_upload_voucher_pic, R.id.order_goods_status_select, R.id.order_refund_reason_select, R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_upload_voucher_pic:
                // Any app that can return an image may answer; the picked image comes back through
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_VOUCHER);
                break;
            case R.id.order_goods_status_select:
                showChooseDialog("货物状态", R.array.refund_goods_status, order_goods_status_select);
                break;
            case R.id.order_refund_reason_select:
                showChooseDialog("退款原因", R.array.refund_reason, order_refund_reason_select);
                break;
            case R.id.goto_submit:
                submitRefund();
                break;
        }
    }

    //选择一项，显示在选项行上
    private void showChooseDialog(String title, int itemsRes, final ItemButtonLayout itemView) {
        // The tapped entry's text becomes the row's value, and submitRefund reads that value
        // later.
        final String[] items = getResources().getStringArray(itemsRes);
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemView.setValue(items[which]);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the current image; the picked URI is only
        // displayed here.
        if (requestCode == REQUEST_PICK_VOUCHER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            order_upload_voucher_pic.setImageURI(data.getData());
        }
    }

    private void submitRefund() {
        String reason = order_refund_reason_select.getValue();
        // Only the reason is required; a row with nothing picked reads as the empty string and
        // stops the submit.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }
        showProgressDialog();
        // The type is sent as 1 for money only and 2 for return plus refund; the goods status is
        // sent as the row shows it, empty if nothing was picked, and the remark is trimmed.
        RequestManager.applyRefund(order.getOrder_id(), onlyRefund ? 1 : 2, order_goods_status_select.getValue(), reason,
                et_refund_remark.getText().toString().trim(), new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        // The progress dialog shown before the request is dismissed on both the
                        // success path and the error path.
                        dismissProgressDialog();
                        ToastUtils.show(mContext, entity.getRsp_msg());
                        // The event is posted before finish, so its subscribers learn that the
                        // order changed.
                        EventBusManager.getInstance().post(new EventBusBean("order_has_change"));
                        finish();
                    }

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }
}
