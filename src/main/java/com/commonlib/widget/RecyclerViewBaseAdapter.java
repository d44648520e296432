/*
 * Single-layout RecyclerView adapter over its own copy of the data, where subclasses fill each row
 * in bindData. Rows come from createItemHolder, which subclasses can override to inflate per
 * viewType; onBindViewHolder casts every holder to ViewHolder, so overrides still have to return
 * that type. setDataList, addData and clearData change the copy and redraw the whole list.
 */
package com.commonlib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器: 子类在 bindData 中填充每一项.
 * 持有者类型写作 RecyclerView.ViewHolder, 子类才能以这个返回类型重写 onCreateViewHolder; 实际都是 ViewHolder
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private final int layoutRes;
    /**
     * The adapter's own list, so later changes to the list passed into the constructor are not
     * seen.
     */
    private final List<T> dataList = new ArrayList<>();

    public RecyclerViewBaseAdapter(Context context, int layoutRes, List<T> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        if (list != null) {
            // A null list leaves the adapter empty.
            dataList.addAll(list);
        }
    }

    public abstract void bindData(ViewHolder holder, T item);

    /** 创建列表项, 子类可按 viewType 换布局 */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((ViewHolder) holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Fills in context from the RecyclerView when the constructor got null, so subclasses have
        // one from attach onward.
        if (context == null) {
            context = recyclerView.getContext();
        }
    }

    /** 替换全部数据 */
    public void setDataList(List<T> list) {
        dataList.clear();
        // Reuses addData for the append and notify; a null list just leaves the adapter empty.
        addData(list);
    }

    /** 在末尾追加数据(加载更多) */
    public void addData(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        // Notifies even when list is null, redrawing everything without per-item change
        // animations.
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
