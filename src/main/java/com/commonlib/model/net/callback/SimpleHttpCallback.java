/*
 * Parses raw response text into the entity type and delivers the outcome on the main thread
 * through success or error, which do nothing unless a subclass overrides them. onAnswer parses on
 * whatever thread calls it, then posts the decision to the main looper.
 */
package com.commonlib.model.net.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.entity.BaseEntity;
import com.google.gson.Gson;

/**
 * 接口回调：rsp_code 为 1 时回调 success，否则回调 error(rsp_code, rsp_msg)；
 * 网络失败或应答无法解析(没有 rsp_code)时回调 error(-1, …)。两者都在主线程回调。
 */
public class SimpleHttpCallback<T extends BaseEntity> {
    public static final int NET_ERROR_CODE = -1;
    private static final Gson GSON = new Gson();
    private final Context context;

    public SimpleHttpCallback(Context context) {
        this.context = context;
    }

    public void success(T entity) {
    }

    public void error(int code, String message) {
    }

    /**
     * 网络层收到应答(json 为 null 表示请求失败)后调用
     */
    public void onAnswer(String json, Class<T> entityClass) {
        T entity = null;
        try {
            // Malformed JSON makes Gson throw a RuntimeException, which is swallowed here so it
            // counts as a failed answer.
            entity = json == null ? null : GSON.fromJson(json, entityClass);
        } catch (RuntimeException ignored) {
        }
        final T answer = entity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // rsp_code 0 is treated as a failure because an int field missing from the JSON
                // stays 0, e.g. a body of "{}" parses but lands here.
                if (answer == null || answer.getRsp_code() == 0) {
                    error(NET_ERROR_CODE, "网络连接失败，请检查网络");
                } else if (answer.getRsp_code() != 1) {
                    // Any code other than 0 and 1 is a server error, and a missing message is
                    // passed as "".
                    error(answer.getRsp_code(), answer.getRsp_msg() == null ? "" : answer.getRsp_msg());
                } else {
                    success(answer);
                }
            }
        });
    }
}
