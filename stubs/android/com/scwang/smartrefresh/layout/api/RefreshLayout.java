// Stand-in of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the interface that the refresh listeners receive.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's, which declares finish and enable methods.
 */
public interface RefreshLayout {
}
