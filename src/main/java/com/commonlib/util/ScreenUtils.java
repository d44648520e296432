/*
 * Reads screen measures: the status bar height from the platform dimen resource, the screen width
 * in pixels from display metrics, and dp-to-pixel conversion through CommonUtils.dip2px.
 */
package com.commonlib.util;

import android.content.Context;

public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, and the height is then reported as
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return CommonUtils.dip2px(context, dp);
    }
}
