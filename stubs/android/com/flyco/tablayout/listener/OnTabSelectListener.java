// Stand-in of the FlycoTabLayout fork (com.flyco.tablayout), which no registry serves: onTabSelect = a tab
// was selected, onTabReselect = the selected tab was clicked again, canSelectTab = asked before a tab is
// selected; the tab is selected only when it answers true.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    boolean canSelectTab(int position);
}
