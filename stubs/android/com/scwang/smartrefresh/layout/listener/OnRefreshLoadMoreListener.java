// Stand-in of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
// The names are the ones its callers use: a = load more (上拉加载更多), b = refresh (下拉刷新).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void a(RefreshLayout refreshLayout);

    void b(RefreshLayout refreshLayout);
}
