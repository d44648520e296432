/*
 * A plain AppCompatTextView subclass with the two standard constructors and no behavior of its
 * own.
 */
package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 店铺评分文字
 */
public class ShopScoreTextView extends AppCompatTextView {

    public ShopScoreTextView(Context context) {
        super(context);
    }

    public ShopScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
