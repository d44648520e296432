// Stand-in of the Umeng common SDK (com.umeng.commonsdk), an analytics service that is not rebuilt:
// it keeps what the app gave it.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    /**
     * Ignores context, deviceType and pushSecret; starts nothing.
     */
    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        appKey = appkey;
        channel = channelName;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
