/*
 * State overlay that inflates its own layout holding a progress indicator, a message and a reload
 * button, and starts in the loading state. setErrorCode picks empty-data or error text by code and
 * falls back to a default text when msg is empty. Every state change makes the view visible, so
 * hiding it after data loads is up to the caller.
 */
package com.commonlib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.commonlib.R;

/**
 * 加载中、暂无数据(5007)、出错(其他错误码, 有监听时可点重新加载)
 */
public class EmptyView extends BaseEmptyView {
    /** 没有数据 */
    public static final int CODE_NO_DATA = 5007;
    private final View progress;
    private final TextView message;
    private final View reload;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_empty_view, this);
        progress = findViewById(R.id.empty_view_progress);
        message = findViewById(R.id.empty_view_message);
        reload = findViewById(R.id.empty_view_reload);
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }
            }
        });
        // 盖住下面的内容
        setClickable(true);
        // Shows loading as soon as it is created, so the page displays progress until it reports a
        // result.
        showLoading();
    }

    public void showLoading() {
        show(true, "加载中...", false);
    }

    public void setErrorCode(int code, String msg) {
        if (code == CODE_NO_DATA) {
            show(false, TextUtils.isEmpty(msg) ? "暂无数据" : msg, false);
        } else {
            // The reload button shows only if a listener was set before this call. For example,
            // code 500 with a null msg shows the failure text, plus reload when a listener exists;
            // setting a listener later reveals nothing until the next setErrorCode.
            show(false, TextUtils.isEmpty(msg) ? "加载失败" : msg, onReloadListener != null);
        }
    }

    private void show(boolean loading, String text, boolean canReload) {
        // Every state makes the overlay visible, and since it is clickable it also covers the
        // content beneath.
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        reload.setVisibility(canReload ? VISIBLE : GONE);
    }
}
