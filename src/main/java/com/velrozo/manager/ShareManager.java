/*
 * Registers the WeChat app id and secret with Umeng's PlatformConfig for sharing.
 */
package com.velrozo.manager;

import com.umeng.socialize.PlatformConfig;

/**
 * 分享配置
 */
public class ShareManager {
    public static void initWeixin(String appId, String appSecret, int iconRes) {
        PlatformConfig.setWeixin(appId, appSecret);
    }
}
