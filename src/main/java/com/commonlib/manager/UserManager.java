/*
 * Stores the logged-in user as JSON under one SharedPreferences key and keeps a lazily read copy
 * in memory. init must receive a Context before any get or set, since prefs() throws otherwise.
 * init also drops the cached copy, so the next read comes from storage.
 */
package com.commonlib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 登录的用户: 登录后保存在本机(SharedPreferences 中的 JSON). 由 Application 启动时 init
 */
public class UserManager {
    private static final String PREFS_NAME = "user_info";
    private static final String KEY_USER = "user";
    private static UserManager instance;
    private Context appContext;
    private UserInfo userInfo;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        // Clears the cache so the first getUserInfo after init rereads storage.
        userInfo = null;
    }

    /**
     * 本机保存的登录用户; 未登录时各项为空
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // With nothing stored, "{}" parses to a UserInfo whose avatar and nickname are null,
            // so callers get an object rather than null.
            userInfo = new Gson().fromJson(prefs().getString(KEY_USER, "{}"), UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 登录后保存用户; null 为退出登录
     */
    public void setUserInfo(UserInfo info) {
        if (info == null) {
            // apply writes in the background, while the in-memory copy below changes at once.
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, new Gson().toJson(info)).apply();
        }
        // After logout the cache is null, so the next getUserInfo returns an empty UserInfo read
        // from the cleared store.
        userInfo = info;
    }

    private SharedPreferences prefs() {
        if (appContext == null) {
            throw new IllegalStateException("UserManager 未初始化: 请在 Application.onCreate 中调用 init");
        }
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class UserInfo {
        private String avatar;
        private String nickname;

        public UserInfo(String avatar, String nickname) {
            this.avatar = avatar;
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
