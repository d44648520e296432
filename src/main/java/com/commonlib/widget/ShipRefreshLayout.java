/*
 * Pull-to-refresh and load-more container that adds no behaviour of its own to SmartRefreshLayout.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新、上拉加载更多的布局
 */
public class ShipRefreshLayout extends SmartRefreshLayout {

    public ShipRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Constructor used when the layout is inflated from XML.
     */
    public ShipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
