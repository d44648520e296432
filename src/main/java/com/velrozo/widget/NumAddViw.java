/*
 * Quantity stepper: the minus and plus views change the value by one, the value shows in the
 * middle, and the minus view is disabled at 1. Taps report the new value to the listener;
 * setNumberValue does not.
 */
package com.velrozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrozo.R;

/**
 * 数量加减控件：－ 数量 ＋，最小为 1
 */
public class NumAddViw extends LinearLayout {
    private final TextView tvSub;
    private final TextView tvValue;
    /**
     * Starts at 1 before any setter runs.
     */
    private int value = 1;
    private OnValueListener onValueListener;

    public NumAddViw(Context context) {
        this(context, null);
    }

    public NumAddViw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_num_add_view, this, true);
        tvSub = findViewById(R.id.tv_num_sub);
        tvValue = findViewById(R.id.tv_num_value);
        tvSub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked here as well as through the disabled state, so a tap at 1 never takes
                // the value below 1.
                if (value > 1) {
                    changeValue(value - 1);
                }
            }
        });
        findViewById(R.id.tv_num_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value + 1);
            }
        });
        showValue();
    }

    /**
     * 设置数量(不回调监听)
     */
    public void setNumberValue(int number) {
        // Values below 1 are raised to 1, so 0 or -3 show as 1.
        value = Math.max(1, number);
        showValue();
    }

    public void setOnValueListener(OnValueListener listener) {
        onValueListener = listener;
    }

    private void changeValue(int number) {
        value = number;
        showValue();
        if (onValueListener != null) {
            onValueListener.onValueChanged(value);
        }
    }

    private void showValue() {
        tvValue.setText(String.valueOf(value));
        // Minus is enabled only while a decrement is allowed.
        tvSub.setEnabled(value > 1);
    }

    public interface OnValueListener {
        void onValueChanged(int value);
    }
}
