/*
 * Binds the goods of one store in the nested lists built by OrderGoodsListCustomAdapter, one
 * item_order_goods_info row per GoodsListBean. The fields match OrderDetailsGoodsListAdapter:
 * picture, name, spec, price with a "￥" prefix and count with an "X" prefix.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;

import java.util.List;

public class OrderGoodsListStoreListAdapter extends RecyclerViewBaseAdapter<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> {
    public OrderGoodsListStoreListAdapter(Context context, List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> list) {
        super(context, R.layout.item_order_goods_info, list);
    }

    @Override
    public void bindData(ViewHolder holder, CustomOrderInfoEntity.storeOrderInfo.GoodsListBean item) {

        ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.order_goods_pic), item.getGoods_picture(), R.drawable.ic_pic_default);
        holder.setText(R.id.order_goods_title, StringUtils.safeString(item.getGoods_name()));
        holder.setText(R.id.order_goods_model, StringUtils.safeString(item.getSpec()));
        holder.setText(R.id.order_goods_price, "￥" + StringUtils.safeString(item.getPrice()));
        // num is appended by concatenation, so 2 shows as "X2".
        holder.setText(R.id.order_goods_num, "X" + item.getNum());
    }
}
