/*
 * Immutable menu entry holding a title and a drawable resource id, which MenuGroupView uses to
 * fill one cell.
 */
package com.velrozo.widget.menuGroupView;

/**
 * 菜单项：标题和图标
 */
public class MenuGroupBean {
    private final String title;
    private final int iconRes;

    public MenuGroupBean(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
