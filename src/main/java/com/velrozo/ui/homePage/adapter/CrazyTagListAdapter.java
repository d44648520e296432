/*
 * Quick adapter that inflates the crazy tag grid cell layout for each data object; convert reads
 * nothing from the item, so each cell shows the layout as inflated.
 */
package com.velrozo.ui.homePage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrozo.R;

import java.util.List;

public class CrazyTagListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CrazyTagListAdapter(@Nullable List<Object> data) {
        super(R.layout.item_grid_crazy_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

    }


}
