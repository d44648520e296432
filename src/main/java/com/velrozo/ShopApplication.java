/*
 * Process start-up: initialises the analytics manager and then the user manager.
 */
package com.velrozo;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.commonlib.manager.UserManager;
import com.velrozo.manager.UmengManager;

public class ShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The debug flag is true when the installed build is marked debuggable.
        UmengManager.getInstance().init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        UserManager.getInstance().init(this);
    }
}
