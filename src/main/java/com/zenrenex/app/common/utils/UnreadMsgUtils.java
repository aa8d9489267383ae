/*
 * Sets a badge TextView's visibility and text from an unread count. A null view is ignored, and
 * for example 150 shows "99+".
 */
package com.zenrenex.app.common.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 未读数角标显示
 */
public class UnreadMsgUtils {

    /**
     * num <= 0 时隐藏角标；否则显示数字，超过 99 显示 "99+"
     */
    public static void show(TextView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
