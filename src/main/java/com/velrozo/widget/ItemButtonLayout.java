/*
 * Option row that inflates layout_item_button_layout into itself, takes its title and hint from
 * the ibl_title and ibl_hint XML attributes, and stores the chosen value as the value text.
 */
package com.velrozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrozo.R;

/**
 * 选项行：左边标题，右边选中的值(未选时显示提示)和箭头
 */
public class ItemButtonLayout extends LinearLayout {
    private final TextView tvValue;

    public ItemButtonLayout(Context context) {
        this(context, null);
    }

    public ItemButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the layout's views become children of this row and can be found
        // by id right away.
        LayoutInflater.from(context).inflate(R.layout.layout_item_button_layout, this, true);
        TextView tvTitle = findViewById(R.id.tv_item_button_title);
        tvValue = findViewById(R.id.tv_item_button_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemButtonLayout);
        tvTitle.setText(a.getString(R.styleable.ItemButtonLayout_ibl_title));
        tvValue.setHint(a.getString(R.styleable.ItemButtonLayout_ibl_hint));
        // The TypedArray is recycled once both attributes are read.
        a.recycle();
    }

    /**
     * 显示选中的值
     */
    public void setValue(String value) {
        tvValue.setText(value);
    }

    public String getValue() {
        // Returns the shown text, not the hint, so a row with nothing set yields the empty string.
        return tvValue.getText().toString();
    }
}
