/*
 * AppCompatEditText with no added behavior; any icon comes from the layout's drawable attributes.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带图标的输入框(图标在布局中用 drawableLeft 设置)
 */
public class EditTextWithIcon extends AppCompatEditText {

    public EditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
