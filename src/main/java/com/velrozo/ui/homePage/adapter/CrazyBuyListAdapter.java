/*
 * Quick adapter that inflates the crazy-buy list row layout for each data object; convert reads
 * nothing from the item, so each row shows the layout as inflated.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrozo.R;

import java.util.List;

public class CrazyBuyListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CrazyBuyListAdapter(@Nullable List<Object> data) {
        super(R.layout.item_list_crazy_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

    }


}
