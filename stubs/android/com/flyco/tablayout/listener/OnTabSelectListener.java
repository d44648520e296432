// Stand-in of the FlycoTabLayout fork (com.flyco.tablayout), which no registry serves. The names are
// the ones its callers use: a = a tab was selected, b = the selected tab was clicked again,
// c = asked before a tab is selected; the tab is selected only when it answers true.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void a(int position);

    void b(int position);

    boolean c(int position);
}
