// Stand-in of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the listener of load more (上拉加载更多) and refresh (下拉刷新).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);

    void onRefresh(RefreshLayout refreshLayout);
}
