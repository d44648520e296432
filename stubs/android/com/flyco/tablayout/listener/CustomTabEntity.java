// Stand-in of the FlycoTabLayout fork (com.flyco.tablayout), which no registry serves: one tab's data.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
