/*
 * Quick adapter that inflates one header cell per data object without reading the object, and sets
 * the colors of each cell's coupon view.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.widget.DiscountCouponView;
import com.velrozo.R;

import java.util.List;

public class CrazyBuyHeadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CrazyBuyHeadAdapter(@Nullable List<Object> data) {
        super(R.layout.item_head_crazy_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        DiscountCouponView discountCouponView = helper.getView(R.id.ll_commodity_coupon_view);
        // Both color arguments get the same value. This runs on every bind, so recycled cells are
        // colored again.
        discountCouponView.setColors("#FFF15252", "#FFF15252");


    }


}
