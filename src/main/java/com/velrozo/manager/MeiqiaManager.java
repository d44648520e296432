/*
 * Opens the chat screen with the context it was built with; a new manager is made per call.
 */
package com.velrozo.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/**
 * 美洽在线客服
 */
public class MeiqiaManager {
    private final Context context;

    private MeiqiaManager(Context context) {
        this.context = context;
    }

    /**
     * 不缓存 Context，每次用调用方的
     */
    public static MeiqiaManager getInstance(Context context) {
        // Returns a new object each call, holding the caller's context.
        return new MeiqiaManager(context);
    }

    /**
     * 打开客服会话页
     */
    public void openChat() {
        Intent intent = new MQIntentBuilder(context).build();
        if (!(context instanceof Activity)) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
