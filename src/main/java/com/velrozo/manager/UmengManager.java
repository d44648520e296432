/*
 * Sets up the Umeng analytics and share SDKs from one shared instance. init configures UMConfigure
 * with the app key held by AppConfigManager, switches page tracking to legacy automatic mode, and
 * registers share-platform credentials. It also makes share logins ask for authorization before
 * user info is fetched, and turns SDK logging on or off from the debug flag.
 */
package com.velrozo.manager;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.manager.AppConfigManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.velrozo.R;

public class UmengManager {

    /**
     * The holder class InstanceMaker is loaded on the first call, so the instance is created
     * lazily and thread-safely by JVM class initialization.
     */
    public static UmengManager getInstance() {
        return UmengManager.InstanceMaker.instance;
    }

    private static class InstanceMaker {
        private static UmengManager instance = new UmengManager();
    }

    public void init(Context context, boolean isDebug) {
        String umeng_appkey = AppConfigManager.getInstance().getConfig().getUmeng_appkey();
        // TextUtils.isEmpty is true for null or "", so a missing key falls back to the literal.
        // The channel string ends with the app label resource in parentheses.
        UMConfigure.init(context, TextUtils.isEmpty(umeng_appkey) ? "YOUR_UMENG_APPKEY" : umeng_appkey, "v2.1.8.20200622(" + context.getResources().getString(R.string.app_label) + ")", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        ShareManager.initWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", R.mipmap.ic_launcher);

        //qq 分享
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(umShareConfig);


        // SDK logging is on only when isDebug is true.
        UMConfigure.setLogEnabled(isDebug);

    }
}
