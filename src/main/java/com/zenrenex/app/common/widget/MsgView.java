/*
 * Unread-count badge: a TextView with white 10sp text centered on a red GradientDrawable. The
 * corner radius is reset to half the smaller side on each size change, so a square badge is a
 * circle and a wider one is a pill.
 */
package com.zenrenex.app.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读消息角标：红色圆形（数字较长时为两端半圆的胶囊形）背景，白色文字
 */
public class MsgView extends TextView {

    private static final int BACKGROUND_COLOR = 0xFFF6404F;

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A 16 dp minimum in both directions, rounded: at density 2.0 this is 32 px, so one digit
        // sits in a circle.
        int size = (int) (16 * density + 0.5f);
        int padding = (int) (4 * density + 0.5f);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Without font padding, the short text stays vertically centered in the small badge.
        setIncludeFontPadding(false);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(padding, 0, padding, 0);
        background.setColor(BACKGROUND_COLOR);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 32×32 badge gets radius 16, a full circle; at 48×32 the radius is still 16, giving
        // round ends on a wider body.
        background.setCornerRadius(Math.min(w, h) / 2f);
    }
}
