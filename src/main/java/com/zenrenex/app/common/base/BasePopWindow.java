/*
 * Lets popups dim the Activity they belong to by changing that window's alpha. Only the
 * one-argument showAsDropDown dims automatically; other show methods leave the screen as is, and
 * nothing here restores it.
 */
package com.zenrenex.app.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类
 */
public class BasePopWindow extends PopupWindow {

    /**
     * 弹窗所在的 Activity
     */
    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 设置所在 Activity 窗口的透明度，弹出时变暗（如 0.7f），关闭时恢复 1f
     */
    protected void backgroundAlpha(float alpha) {
        // Only an Activity has a window to dim; other contexts leave the screen unchanged.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * 下拉弹出时使屏幕变暗，关闭时由子类的 OnDismissListener 恢复
     */
    @Override
    public void showAsDropDown(View anchor) {
        backgroundAlpha(0.7f);
        super.showAsDropDown(anchor);
    }
}
