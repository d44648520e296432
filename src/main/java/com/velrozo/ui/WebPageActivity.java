/*
 * Shows an H5 page. The title bar takes the "title" extra, and the optional JSON "config" extra
 * can hide it. initView sets up a JavaScript-enabled WebView, and initData then loads the "url"
 * extra into it. Back steps through the WebView's history before closing the screen.
 */
package com.velrozo.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrozo.R;

/**
 * H5 页面: 标题栏和加载地址的 WebView
 */
public class WebPageActivity extends BaseActivity {
    /**
     * Both views are found with findViewById in initView.
     */
    TitleBar mytitlebar;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView() {
        mytitlebar = findViewById(R.id.mytitlebar);
        webView = findViewById(R.id.web_view);
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle(StringUtils.safeString(getIntent().getStringExtra("title")));
        String config = getIntent().getStringExtra("config");
        if (!TextUtils.isEmpty(config)) {
            JsonObject json = JsonParser.parseString(config).getAsJsonObject();
            // The bar is hidden only when native_headershow is present and equals 0; any other
            // value keeps it.
            if (json.has("native_headershow") && json.get("native_headershow").getAsInt() == 0) {
                mytitlebar.setVisibility(View.GONE);
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        webView.loadUrl(StringUtils.safeString(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
