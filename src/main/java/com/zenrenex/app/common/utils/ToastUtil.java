/*
 * Shows a short toast with the application instance as context, so callers need no Activity.
 */
package com.zenrenex.app.common.utils;

import android.widget.Toast;

import com.zenrenex.app.other.MyApplication;

/**
 * 不需要 Context 的 Toast（使用 Application）
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
