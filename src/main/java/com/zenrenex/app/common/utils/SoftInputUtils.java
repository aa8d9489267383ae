/*
 * Shows and hides the soft keyboard through InputMethodManager. isShowSoftInput estimates whether
 * the keyboard is up by comparing the window's visible frame with the root view's height.
 */
package com.zenrenex.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public class SoftInputUtils {

    /**
     * 显示软键盘。键盘给当前获得焦点的 View，没有焦点时给 view。
     */
    public static void showSoftInput(Activity activity, View view) {
        // The current focus is preferred over the passed view. If there is no focus, view must not
        // be null.
        View target = activity.getCurrentFocus();
        if (target == null) {
            target = view;
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘，view 用来取得窗口 token（如 getWindow().getDecorView()）
     */
    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown. The view only needs to be attached so
        // that it has a window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 软键盘是否正在显示：窗口可见区域比根布局矮了超过 1/4 时认为键盘弹出
     */
    public static boolean isShowSoftInput(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = decorView.getRootView().getHeight();
        // For example, with a 2000px root and a visible bottom of 1200, the gap is 800, which is
        // more than 500, so the keyboard counts as shown. A 120px gap from system bars alone is
        // less than 500, so it does not count.
        return height - rect.bottom > height / 4;
    }
}
