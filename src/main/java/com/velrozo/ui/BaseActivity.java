/*
 * Base class for the app's activities. onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, then calls initView and initData in that order. It drops a touch-down that comes
 * within 500 ms of the last accepted one, keeps one reusable progress dialog, and styles the
 * status bar on request. onDestroy closes the dialog and releases the bindings.
 */
package com.velrozo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.commonlib.manager.AppConfigManager;

public abstract class BaseActivity extends AppCompatActivity {
    /** 沉浸式状态栏: 页面自己在顶部留出状态栏的高度 */
    protected static final int STATUS_BAR_TRANSLUCENT = 4;
    /**
     * Minimum gap, in SystemClock.uptimeMillis milliseconds, between two accepted touch-downs.
     */
    private static final long QUICK_CLICK_INTERVAL = 500;

    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private boolean interceptQuickClick = true;
    private long lastTouchDownTime;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which searches it for views; initView
        // runs after binding, so bound fields are already filled.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 状态栏样式: 4 透明并由内容延伸到状态栏下, 其他为主题色
     */
    protected void setStatusBar(int type) {
        Window window = getWindow();
        if (type == STATUS_BAR_TRANSLUCENT) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(AppConfigManager.getInstance().getThemeColor());
        }
    }

    /**
     * 是否拦截快速重复点击
     */
    protected void setInterceptQuickClick(boolean intercept) {
        interceptQuickClick = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptQuickClick && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // Example: a down at 1000 is accepted; one at 1300 is dropped (300 < 500) and does not
            // move lastTouchDownTime; one at 1500 is accepted, since 500 is not below 500.
            if (now - lastTouchDownTime < QUICK_CLICK_INTERVAL) {
                return true;
            }
            lastTouchDownTime = now;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showProgressDialog() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {
        // Created once and reused; later calls only update the cancelable flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.setCancelable(cancelable);
        // Skips showing while the activity is finishing, and never shows an already open dialog a
        // second time.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the views are released; a second unbind call throws.
        dismissProgressDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
