/*
 * Text view with a left-to-right gradient background from a color resource to the app's theme
 * color. The corner radius is reset to half the height on every size change, so both ends stay
 * semicircles. Construction reads AppConfigManager, so a missing or bad config makes inflating
 * this view throw.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.commonlib.R;
import com.commonlib.manager.AppConfigManager;

/**
 * 圆角渐变背景的按钮文字: 橙色渐变到主题色, 两端为半圆
 */
public class RoundGradientTextView2 extends AppCompatTextView {
    private final GradientDrawable background;

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.round_gradient_start), AppConfigManager.getInstance().getThemeColor()});
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is known only after layout, so the radius follows it here, e.g. a height of
        // 96 px gives a 48 px radius.
        background.setCornerRadius(h / 2f);
    }
}
