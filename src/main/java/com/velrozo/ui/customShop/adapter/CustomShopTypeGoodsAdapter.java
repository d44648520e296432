/*
 * Binds shop goods entities into a RecyclerView that switches between a one-per-row list and a
 * two-column grid. setGridMode sets the shared viewType field and redraws. getItemViewType reports
 * that one value for every position, and createItemHolder picks the layout from it. The span
 * lookup installed by configureSpanSize reads the same field, so one item fills a row in list
 * mode. Both modes go through the same bindData, which looks up the same view ids in either
 * layout.
 */
package com.velrozo.ui.customShop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.velrozo.R;
import com.velrozo.entity.MyShopItemEntity;
import com.velrozo.manager.PageManager;

import java.util.List;

public class CustomShopTypeGoodsAdapter extends RecyclerViewBaseAdapter<MyShopItemEntity> {

    public static int TYPE_LIST = 1;
    public static int TYPE_GRID = 2;

    /**
     * Spacing in dp that is taken off the screen width before it is halved for the grid image
     * height.
     */
    private int itemSpacing = 12;

    /**
     * Public field read by getItemViewType, createItemHolder and the span lookup; writing it
     * directly skips the refresh that setGridMode performs.
     */
    public int viewType = TYPE_LIST;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public CustomShopTypeGoodsAdapter(Context context, List<MyShopItemEntity> data) {
        super(context, R.layout.item_custom_shop_goods_1, data);
    }

    public void setGridMode(boolean isGridMode) {
        if (isGridMode) {
            viewType = TYPE_GRID;
        } else {
            viewType = TYPE_LIST;
        }
        // A full refresh is needed because the view type of every item changes at once, so rows
        // are rebound with holders of the other layout.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so a mode change affects the whole list and never
        // mixes layouts.
        return viewType;
    }

    @Override
    public void bindData(ViewHolder helper, final MyShopItemEntity goods) {
        ImageLoader.loadImage(context, (ImageView) helper.getView(R.id.iv_commodity_photo), goods.getImage(), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_commodity_name, StringUtils.safeString(goods.getGoods_name()));
        helper.setText(R.id.tv_commodity_real_price, StringUtils.safeString(goods.getPost_coupon_price()));
        TextView tvLinePrice = (TextView) helper.getView(R.id.tv_commodity_original_price);
        tvLinePrice.setText("￥" + StringUtils.safeString(goods.getOriginal_price()));
        // Replaces the paint's flags with the strike-through flag so the original price is drawn
        // crossed out; it is set on every bind because holders are reused.
        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_commodity_sales, "已售" + StringUtils.safeString(goods.getSales()));

        helper.setText(R.id.tv_commodity_brokerage, "分享赚" + StringUtils.safeString(goods.getCommission()));

        // The whole row opens the goods detail page for this item's id; the listener captures this
        // bind's goods, so a reused holder gets a new listener on each bind.
        helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.startGoodsDetail(context, goods.getGoods_id(), "", 0);
            }
        });
    }


    @Override
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GRID) {

            final View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_custom_shop_goods, parent, false);


            ImageView ivCommodityPhoto = view.findViewById(R.id.iv_commodity_photo);
            final ViewGroup.LayoutParams params = ivCommodityPhoto.getLayoutParams();
            // Image height is half of the screen width minus 12dp, worked out once per created
            // holder; a 1080 px wide screen at 3x density gives (1080 - 36) / 2 = 522 px.
            params.height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, itemSpacing)) / 2;
            ivCommodityPhoto.setLayoutParams(params);

            return new ViewHolder(context, view);

        } else {

            // List mode uses the layout that was passed to the base adapter in the constructor.
            return super.createItemHolder(parent, viewType);

        }
    }


    public void configureSpanSize(GridLayoutManager layoutManager) {

        // With a grid of two spans, list mode gives each item both spans (one per row) and grid
        // mode gives each item one. viewType is read at layout time, so the refresh in setGridMode
        // also applies the new spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (viewType == TYPE_LIST) {

                    return 2;

                } else {

                    return 1;

                }

            }
        });

    }


}
