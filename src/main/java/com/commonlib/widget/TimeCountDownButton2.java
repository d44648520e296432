/*
 * Countdown text: startCountDown fixes an end time on the elapsed-realtime clock. update redraws
 * the remaining time as hh:mm:ss inside the caller's format and reposts itself at the next change
 * of the shown second. At zero the finish listener fires once and posting stops. Detaching from
 * the window cancels the pending tick.
 */
package com.commonlib.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字: 每秒显示剩余的 时:分:秒, 到时通知监听
 */
public class TimeCountDownButton2 extends AppCompatTextView {
    private OnTimeFinishListener onTimeFinishListener;
    private String format;
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimeFinishListener(OnTimeFinishListener listener) {
        onTimeFinishListener = listener;
    }

    /**
     * 开始倒计时 seconds 秒; format 中的 %s 为剩余时间, 如 "剩余%s自动关闭"
     */
    public void startCountDown(long seconds, String format) {
        this.format = format;
        // Elapsed realtime counts from boot and doesn't jump when the wall clock is changed.
        endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        // Drops a tick left by an earlier start so only one update chain runs.
        removeCallbacks(tick);
        update();
    }

    private void update() {
        long leftMillis = Math.max(0, endTime - SystemClock.elapsedRealtime());
        // Rounds up: 2500 ms left shows 3 seconds, and 00:00:00 appears only when no time is left.
        long left = (leftMillis + 999) / 1000;
        // The format must hold one %s; hours aren't capped, so 90000 seconds shows 25:00:00.
        setText(String.format(format, String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)));
        // Example: at 2500 ms left, left is 3 and the next update comes after 2500 - 2000 = 500
        // ms, when 2 is shown.
        if (left > 0) {
            // 在显示的秒数变化时再更新
            postDelayed(tick, leftMillis - (left - 1) * 1000);
        } else if (onTimeFinishListener != null) {
            onTimeFinishListener.onTimeFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTimeFinishListener {
        void onTimeFinish();
    }
}
