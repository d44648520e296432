/*
 * Sort-arrow image that switches its single drawable by level: 0 normal, 1 ascending, 2
 * descending. The drawable has to respond to levels, such as a level-list, for these calls to
 * change what is drawn.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.commonlib.R;

/**
 * 排序箭头: 图片的 level 0 未选, 1 升序(上箭头亮), 2 降序(下箭头亮)
 */
public class CustomDropDownView extends AppCompatImageView {

    public CustomDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_drop_down_arrow);
    }

    public void setStateNormal() {
        setImageLevel(0);
    }

    public void setStateUp() {
        setImageLevel(1);
    }

    public void setStateDown() {
        setImageLevel(2);
    }
}
