// Stand-in of the Umeng analytics SDK (com.umeng.analytics), a service that is not rebuilt: it keeps
// the page collection mode and the page that is open.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String currentPage;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Only stored; Umeng's SDK reports page visits.
     */
    public static void onPageStart(String page) {
        currentPage = page;
    }

    public static void onPageEnd(String page) {
        if (page != null && page.equals(currentPage)) {
            currentPage = null;
        }
    }
}
