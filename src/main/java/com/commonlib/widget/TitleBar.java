/*
 * Title bar inflated from a layout with back button, title and an action that is either an icon or
 * text. The action views stay as the layout leaves them until a setter makes them visible, and no
 * method here hides them again. Tapping back finishes only the activity given through
 * setFinishActivity. setTitleWhiteTextStyle recolours the background, title, action text and both
 * icons together.
 */
package com.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.commonlib.R;
import com.commonlib.manager.AppConfigManager;

/**
 * 标题栏: 返回、标题, 右边一个图标或一段文字按钮
 */
public class TitleBar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView actionImg;
    private final TextView actionText;
    private Activity finishActivity;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this frame, so the lookups below find its children; these four
        // ids must exist in layout_title_bar.
        inflate(context, R.layout.layout_title_bar, this);
        backView = findViewById(R.id.title_bar_back);
        titleView = findViewById(R.id.title_bar_title);
        actionImg = findViewById(R.id.title_bar_action_img);
        actionText = findViewById(R.id.title_bar_action_text);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before setFinishActivity is called, tapping back does nothing.
                if (finishActivity != null) {
                    finishActivity.finish();
                }
            }
        });
    }

    /** 点返回时关闭的页面 */
    public void setFinishActivity(Activity activity) {
        finishActivity = activity;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setActionImgRes(int resId) {
        actionImg.setImageResource(resId);
        actionImg.setVisibility(VISIBLE);
    }

    public void setOnActionImgListener(OnClickListener listener) {
        actionImg.setOnClickListener(listener);
    }

    public void setAction(String text, OnClickListener listener) {
        setActionText(text);
        // Text and visibility are set through setActionText before the click listener is attached.
        actionText.setOnClickListener(listener);
    }

    /**
     * Gives callers the action text view for further styling.
     */
    public TextView getActionText() {
        return actionText;
    }

    public void setActionText(String text) {
        actionText.setText(text);
        actionText.setVisibility(VISIBLE);
    }

    /**
     * true: 主题色背景上的白色标题和返回; false: 白色背景上的黑色标题
     */
    public void setTitleWhiteTextStyle(boolean white) {
        int textColor = white ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.text_black);
        // The theme colour is read from AppConfigManager at call time, so a later theme change
        // needs another call.
        setBackgroundColor(white ? AppConfigManager.getInstance().getThemeColor() : Color.WHITE);
        titleView.setTextColor(textColor);
        actionText.setTextColor(textColor);
        if (white) {
            backView.setColorFilter(Color.WHITE);
            actionImg.setColorFilter(Color.WHITE);
        } else {
            // Clearing restores the icons' own colours after a white tint.
            backView.clearColorFilter();
            actionImg.clearColorFilter();
        }
    }
}
