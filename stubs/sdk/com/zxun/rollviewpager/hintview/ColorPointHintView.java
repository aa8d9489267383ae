/* Stand-in for the RollViewPager library: the row of page dots under a banner, the current page's
 * dot in the focus colour. */
package com.zxun.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 圆点指示器
 */
public class ColorPointHintView extends View {

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_GAP_DP = 6;

    private final int focusColor;
    private final int normalColor;
    private final int dotSize;
    private final int dotGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = (int) (DOT_SIZE_DP * density);
        dotGap = (int) (DOT_GAP_DP * density);
    }

    /** 设置页数（圆点个数） */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (current >= this.count) {
            current = 0;
        }
        requestLayout();
        invalidate();
    }

    /** 设置当前页 */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * dotSize + (count - 1) * dotGap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotSize / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            float cx = getPaddingLeft() + i * (dotSize + dotGap) + radius;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
