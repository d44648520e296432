/*
 * Fetches the H5 host and xid from h5/config, caches them in static fields and builds H5 page
 * addresses from them. While a request is pending, later callers wait in waitingListeners and
 * onHostAnswer answers all of them together. After a failure nothing is cached, so the next call
 * asks again.
 */
package com.velrozo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * H5 页面地址：H5 域名和 xid 取自接口 h5/config，取到一次后缓存。回调都在主线程
 */
public class WebUrlHostUtils {
    private static String h5Host;
    private static String xid;
    private static final List<GetH5HostListener> waitingListeners = new ArrayList<>();

    /**
     * 取 H5 域名(以 / 结尾)和 xid；取不到时回调 ("", "")
     */
    public static void getH5Host(Context context, final GetH5HostListener listener) {
        // With a cached host, the answer is posted to the main looper instead of being given
        // inside this call.
        if (h5Host != null) {
            final String host = h5Host, id = xid;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onHostReady(host, id);
                }
            });
            return;
        }
        synchronized (waitingListeners) {
            waitingListeners.add(listener);
            // Only the caller that adds the first waiting listener sends the request.
            if (waitingListeners.size() > 1) {//已在请求中
                return;
            }
        }
        String url = AppConfigManager.getInstance().getConfig().getApi_host() + "/h5/config";
        OkBaseHttpImpl.getInstance().post(url, H5ConfigEntity.class, new SimpleHttpCallback<H5ConfigEntity>(context) {
            @Override
            public void success(H5ConfigEntity entity) {
                String host = entity.h5_host == null ? "" : entity.h5_host;
                if (!host.isEmpty()) {
                    // A trailing slash is added if missing, so abc becomes abc/ and a page name
                    // can be appended directly; an empty host caches nothing.
                    h5Host = host.endsWith("/") ? host : host + "/";
                    xid = entity.xid == null ? "" : entity.xid;
                }
                // If no host is cached after this, every waiting listener gets two empty strings.
                onHostAnswer(h5Host == null ? "" : h5Host, h5Host == null ? "" : xid);
            }

            @Override
            public void error(int code, String message) {
                onHostAnswer("", "");
            }
        });
    }

    private static void onHostAnswer(String host, String id) {
        List<GetH5HostListener> listeners;
        synchronized (waitingListeners) {
            // The list is copied and cleared under the lock, but the listeners run outside it, so
            // a listener that calls getH5Host again starts a fresh request.
            listeners = new ArrayList<>(waitingListeners);
            waitingListeners.clear();
        }
        for (GetH5HostListener listener : listeners) {
            listener.onHostReady(host, id);
        }
    }

    /**
     * H5 页面地址：域名 + page + "?xid=" + xid + "&q=" + 编码后的 query；取不到域名时提示，不回调
     */
    public static void getH5Url(final Context context, final String page, final String query, final GetH5UrlListener listener) {
        getH5Host(context, new GetH5HostListener() {
            @Override
            public void onHostReady(String host, String xid) {
                // An empty host means the lookup failed: the user gets a toast and listener is
                // never called.
                if (host.isEmpty()) {
                    ToastUtils.show(context, "网络连接失败，请检查网络");
                    return;
                }
                // Both values are URL-encoded as UTF-8, so page p, xid 7 and query a b give host
                // plus p?xid=7&q=a+b.
                listener.onGetUrl(host + page + "?xid=" + encode(xid) + "&q=" + encode(query));
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static class H5ConfigEntity extends BaseEntity {
        private String h5_host;
        private String xid;
    }

    public interface GetH5HostListener {
        void onHostReady(String host, String xid);
    }

    public interface GetH5UrlListener {
        void onGetUrl(String url);
    }
}
