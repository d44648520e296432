/*
 * Shows one row per store in an order. Each row has the store name, a nested vertical list of that
 * store's goods, a goods count, the store total and a shipping line. Every bind creates a new
 * LinearLayoutManager and a new OrderGoodsListStoreListAdapter for the inner RecyclerView, so a
 * recycled row shows the current store's goods.
 */
package com.velrozo.ui.liveOrder.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.customShop.CustomOrderInfoEntity;

import java.util.List;

public class OrderGoodsListCustomAdapter extends RecyclerViewBaseAdapter<CustomOrderInfoEntity.storeOrderInfo> {
    public OrderGoodsListCustomAdapter(Context context, List<CustomOrderInfoEntity.storeOrderInfo> list) {
        super(context, R.layout.item_order_store_goods_info_custom, list);
    }

    @Override
    public void bindData(ViewHolder holder, CustomOrderInfoEntity.storeOrderInfo item) {

        holder.setText(R.id.order_store_name, StringUtils.safeString(item.getShop_name()));

        // The inner list is set up again on each bind instead of keeping the adapter from an
        // earlier bind.
        RecyclerView order_goods_recyclerView = (RecyclerView) holder.getView(R.id.order_goods_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_goods_recyclerView.setLayoutManager(layoutManager);

        List<CustomOrderInfoEntity.storeOrderInfo.GoodsListBean> goodsListBeanList = item.getGoods_list();
        order_goods_recyclerView.setAdapter(new OrderGoodsListStoreListAdapter(context, goodsListBeanList));

        // The count is the number of goods lines, not the sum of their quantities. Two lines with
        // num 3 and 1 show "共2件商品". goods_list must not be null, because size() is called on it.
        holder.setText(R.id.order_goods_quantity, String.format("共%s件商品", goodsListBeanList.size()));
        holder.setText(R.id.order_goods_total_money, String.format("￥%s", item.getShop_order_money()));

        TextView oder_express_des = (TextView) holder.getView(R.id.oder_express_des);
        String shippin_money = item.getShippin_money();
        // shippin_money is parsed with 0 as the fallback. So "0", an empty string or a value that
        // is not a number shows the plain express label, while "8" shows "含运费：8元".
        if (StringUtils.parseNumber(shippin_money, 0) > 0) {
            oder_express_des.setText(String.format("含运费：%s元", shippin_money));
        } else {
            oder_express_des.setText("普通快递");
        }
    }
}
