/*
 * Linear layout whose background setColors replaces with a left-to-right gradient between two
 * color strings with 6 dp corners. Both strings have to parse with Color.parseColor, e.g.
 * "#FF5000"; otherwise it throws and the background stays as it was.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 优惠券样式的布局, 背景为起止两色的渐变圆角
 */
public class DiscountCouponView extends LinearLayout {

    public DiscountCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        // Converts 6 dp to pixels, e.g. 18 px at density 3.
        drawable.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
