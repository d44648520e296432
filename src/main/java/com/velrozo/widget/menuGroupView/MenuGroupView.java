/*
 * Lays out icon-and-title cells in vertical rows of horizontal LinearLayouts, and each call to
 * setMenuData replaces what was shown. Cells share a row's width by weight, and a tap reports the
 * cell's position and bean to the optional listener.
 */
package com.velrozo.widget.menuGroupView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrozo.R;

import java.util.ArrayList;

/**
 * 菜单宫格：图标 + 标题，每行 columns 个
 */
public class MenuGroupView extends LinearLayout {

    public MenuGroupView(Context context) {
        this(context, null);
    }

    public MenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * @param columns       每行的个数
     * @param rowSpaceDp    行间距(dp)
     * @param columnSpaceDp 列间距(dp)
     */
    public void setMenuData(final ArrayList<MenuGroupBean> items, final MenuGroupViewListener listener,
                            int columns, int rowSpaceDp, int columnSpaceDp) {
        removeAllViews();
        LinearLayout row = null;
        // Rounds the count up to whole rows so the last row keeps equal widths: 7 items in 4
        // columns give 8 slots, one of them empty. columns must be at least 1, because 0 divides
        // by zero; an empty list builds nothing.
        int count = (items.size() + columns - 1) / columns * columns;//补满最后一行
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Every row but the first is pushed down by the row spacing.
                rowParams.topMargin = i == 0 ? 0 : dp(rowSpaceDp);
                addView(row, rowParams);
            }
            // Width 0 with weight 1 splits each row evenly among its cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = i % columns == 0 ? 0 : dp(columnSpaceDp);
            if (i >= items.size()) {
                // Padding slots are empty Views, so they take space but show nothing.
                row.addView(new View(getContext()), params);
                continue;
            }
            final int position = i;
            final MenuGroupBean bean = items.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_group, row, false);
            ((ImageView) item.findViewById(R.id.iv_menu_icon)).setImageResource(bean.getIconRes());
            ((TextView) item.findViewById(R.id.tv_menu_title)).setText(bean.getTitle());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, bean);
                    }
                }
            });
            row.addView(item, params);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates, so 5 dp at density 1.5 gives 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface MenuGroupViewListener {
        void onItemClick(int position, MenuGroupBean bean);
    }
}
