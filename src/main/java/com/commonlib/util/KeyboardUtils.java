/*
 * Shows or hides the soft keyboard for an Activity's window. showKeyboard and hideKeyboard do
 * nothing for a non-Activity context, while closeSoftInput works from any view's window token.
 */
package com.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 弹出软键盘: 页面的输入框获得焦点时显示
     */
    public static void showKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // Keeps only the adjust bits of the current soft input mode and sets the state bits to
        // visible, so the resize or pan behavior stays the same while the window asks for the
        // keyboard.
        int adjust = window.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        window.setSoftInputMode(adjust | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View focus = window.getCurrentFocus();
        if (focus != null) {
            // Also asks the input method directly when a view already has focus; SHOW_IMPLICIT
            // marks the request as not made explicitly by the user.
            inputMethodManager(context).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏页面中焦点所在输入框的软键盘
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            View focus = window.getCurrentFocus();
            // With no focused view, the decor view's token is used; it belongs to the same window,
            // so the keyboard still closes.
            closeSoftInput(focus != null ? focus : window.getDecorView());
        }
    }

    /**
     * 隐藏该输入框的软键盘
     */
    public static void closeSoftInput(View view) {
        // Flags 0 hide the keyboard however it was shown.
        inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
