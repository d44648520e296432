/*
 * ViewPager subclass with no added behaviour; its two constructors cover creation in code and XML
 * inflation.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ShipViewPager extends ViewPager {

    public ShipViewPager(Context context) {
        super(context);
    }

    public ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
