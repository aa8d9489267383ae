/*
 * Counts down on a verification-code button. Each tick disables the TextView and shows the whole
 * seconds left. onFinish enables it again and puts back the text captured when the timer was
 * created.
 */
package com.zenrenex.app.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点击并显示剩余秒数（如 "60s"），结束后恢复原来的文字
 */
public class TimerCount extends CountDownTimer {

    private TextView view;
    private CharSequence originalText;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param view              获取验证码按钮
     */
    public TimerCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // The text is captured once, so any change made to the button text after construction is
        // lost on finish.
        this.originalText = view.getText();
    }

    /**
     * For example, 59400ms left shows 60s and 58900ms shows 59s.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // 向上取整，第一次显示 60s 而不是 59s
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(originalText);
    }
}
