/*
 * Connects a SmartRefreshLayout to a RecyclerView found inside it. It gives the RecyclerView a
 * linear layout manager, the subclass adapter and an optional header, then requests the first page
 * from the constructor. Refresh and load-more set isRefresh and call requestData again; the
 * subclass hands results to addData, which replaces or appends based on that flag and ends the
 * refresh animation.
 */
package com.commonlib.manager.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新布局中的列表: 创建适配器和头部, 开始时、下拉刷新和上拉加载时请求数据
 */
public abstract class RecyclerViewHelper<T> {
    /**
     * addData changes this list in place and only notifies the adapter, so the adapter from
     * createAdapter has to display this same list for changes to appear.
     */
    protected List<T> dataList = new ArrayList<>();
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final BaseQuickAdapter adapter;
    /**
     * True for the first load and for pull-to-refresh, and false for load-more; it decides whether
     * addData clears the list first.
     */
    private boolean isRefresh = true;

    public RecyclerViewHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // The layout must contain a RecyclerView somewhere below it; otherwise this returns null
        // and the next line throws.
        recyclerView = findRecyclerView(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(refreshLayout.getContext()));
        // createAdapter and getHeadView run inside this constructor, before subclass field
        // initializers run, so they cannot rely on subclass fields.
        adapter = createAdapter();
        View headView = getHeadView();
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                isRefresh = false;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                isRefresh = true;
                requestData();
            }
        });
        // The first request also runs from the constructor, with isRefresh true, so requestData
        // has the same limit on subclass fields.
        requestData();
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected View getHeadView() {
        return null;
    }

    protected abstract void requestData();

    protected View inflateView(int layoutId) {
        // Inflates against the RecyclerView with attachToRoot false, so the view gets the list's
        // layout params without being added to it.
        return LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
    }

    /**
     * 显示一页数据: 刷新时替换列表, 加载更多时追加, 然后结束刷新
     */
    public void addData(List<T> list) {
        // For example, a refresh returning 20 items, then a load-more of 10, leaves 30; another
        // refresh returning 20 leaves 20.
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // Ends whichever animation is running, refresh or load-more.
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if
     * there is none.
     */
    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
