/*
 * Forwards page start and end events, by page name, to Umeng's MobclickAgent; each onPageStart
 * should be matched by an onPageEnd with the same name.
 */
package com.velrozo.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计(友盟)
 */
public class StatisticsManager {

    public static void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
