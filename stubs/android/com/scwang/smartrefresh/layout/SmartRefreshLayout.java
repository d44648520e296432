// Stand-in of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
// A small working replacement, called members only: a drag down while the content is at its top refreshes
// (onRefresh), a drag up while the content is at its end loads more (onLoadMore) when load more is enabled;
// closeHeaderOrFooter() ends both, finishLoadMoreWithNoMoreData() ends them and marks no more data;
// setEnableLoadMore(enable) enables load more; setEnableAutoLoadMore(true) makes reaching the end of the
// content load more by itself.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    /**
     * Off until setEnableAutoLoadMore(true), unlike the library, where automatic load more is on
     * by default.
     */
    private boolean autoLoadMore = false;
    private boolean noMoreData = false;
    private boolean refreshing = false;
    private boolean loading = false;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View content = getContent();
                if (autoLoadMore && content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** 结束刷新和加载 */
    public void closeHeaderOrFooter() {
        refreshing = false;
        loading = false;
    }

    /** 结束刷新和加载, 不再加载更多 */
    public void finishLoadMoreWithNoMoreData() {
        closeHeaderOrFooter();
        noMoreData = true;
    }

    /** 是否可以上拉加载更多 */
    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** 是否滚动到底部时自动加载更多 */
    public void setEnableAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void refresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || listener == null) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = getContent();
            if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                return true;
            }
            if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No header or footer is drawn; on release, the drag only decides whether refresh or load
        // more runs.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                refresh();
            } else if (dy < -touchSlop) {
                loadMore();
            }
        }
        return true;
    }
}
