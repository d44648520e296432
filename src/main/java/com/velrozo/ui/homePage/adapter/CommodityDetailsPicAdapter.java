/*
 * Feeds a RecyclerView one row per image address in pics, loading each address into the row's root
 * view through ImageLoader; the third constructor argument is not kept.
 */
package com.velrozo.ui.homePage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.image.ImageLoader;
import com.velrozo.R;

import java.util.List;

/**
 * 商品详情图：每张图一行，宽度铺满
 */
public class CommodityDetailsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> pics;

    /**
     * @param pics    要显示的详情图
     * @param allPics 全部详情图(原应用点开大图时浏览用；这里没有大图页，不使用)
     */
    public CommodityDetailsPicAdapter(Context context, List<String> pics, List<String> allPics) {
        this.context = context;
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.pics = pics;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_details_pic, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The root of item_commodity_details_pic must be an ImageView or this cast fails;
        // ic_pic_default goes to ImageLoader along with the address.
        ImageLoader.loadImage(context, (ImageView) holder.itemView, pics.get(position), R.drawable.ic_pic_default);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return pics == null ? 0 : pics.size();
    }
}
