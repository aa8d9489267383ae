/*
 * A ViewFlipper that shows one notice line at a time and slides up to the next one every three
 * seconds. The constructor sets the interval and the in and out animations once.
 * initMarqueeTextView stops flipping, clears the children and rebuilds them from the array,
 * tagging each TextView with its index. Flipping starts only when there are at least two lines.
 */
package com.zenrenex.app.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * 公告滚动条：每次显示一条文字，每隔几秒向上滚到下一条。
 * 每条是一个 TextView，tag 为它的下标（Integer），点击回调 listener.onClick(该 TextView)
 */
public class MarqueeTextView extends ViewFlipper {

    /**
     * Milliseconds between flips.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_SIZE_SP = 14;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The incoming line slides from one own height below into place, and the outgoing line
        // slides from place to one height above, so the text moves upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Only the vertical offsets vary, and they are fractions of the view's own height.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * @param textArrays 公告文字，可为 null 或空（此时不显示任何内容）
     * @param listener   点击某条时回调，参数 View 的 tag 为该条下标
     */
    public void initMarqueeTextView(String[] textArrays, final MarqueeTextViewClickListener listener) {
        // Stopping and clearing first makes repeated calls replace the lines instead of appending
        // to them, and leaves nothing flipping when the new array is empty.
        stopFlipping();
        removeAllViews();
        if (textArrays == null || textArrays.length == 0) {
            return;
        }
        for (int i = 0; i < textArrays.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(textArrays[i]);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(TEXT_COLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            // The tag is a boxed Integer, so a listener can read the line with (Integer)
            // v.getTag().
            textView.setTag(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at click time; with a null listener, clicks do
                    // nothing.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still; flipping starts only with two or more.
        if (textArrays.length > 1) {
            startFlipping();
        }
    }

    public interface MarqueeTextViewClickListener {
        void onClick(View v);
    }
}
