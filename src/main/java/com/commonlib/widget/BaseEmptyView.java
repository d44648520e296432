/*
 * Base frame for a page's loading, empty and error overlay; it stores only the reload listener
 * that subclasses call to retry. EmptyView reads this field directly to decide whether to offer
 * reload.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页面的加载中/空数据/出错状态, 出错时可以重新加载
 */
public abstract class BaseEmptyView extends FrameLayout {
    protected OnReloadListener onReloadListener;

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }
}
