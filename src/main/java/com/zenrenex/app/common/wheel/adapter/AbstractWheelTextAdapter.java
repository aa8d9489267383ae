/*
 * Shows each wheel item as a single-line, centered TextView built in code, with its text taken
 * from the subclass's getItemText. getItem checks the index against getItemsCount and reuses
 * convertView when it is a TextView, otherwise building a new one. It then sets the text and calls
 * configureTextView, where subclasses add styling on top of the base color and size.
 */
package com.zenrenex.app.common.wheel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以 TextView 显示每一项的 wheel 适配器，文字由 {@link #getItemText(int)} 提供（代码创建，不用布局）
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /** 默认文字颜色 */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /** 默认文字大小（sp） */
    public static final int DEFAULT_TEXT_SIZE = 18;
    /** 每项上下留白（dp） */
    private static final int ITEM_PADDING_DP = 8;

    /**
     * Used to build item views and to read the screen density for padding.
     */
    protected Context context;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 返回指定位置的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside the data gives no view; with 5 items, index 5 returns null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView that is not a TextView is ignored and a fresh view is built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        CharSequence text = getItemText(index);
        // A null text becomes an empty string, so a reused view never keeps the previous item's
        // text.
        textView.setText(text == null ? "" : text);
        // Styling runs on every call, including for reused views, so a later setTextColor also
        // reaches recycled items.
        configureTextView(textView);
        return textView;
    }

    /**
     * 设置文字样式，子类可在此基础上修改
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        // Converts dp to pixels, rounding to nearest: at density 1.33, 8 × 1.33 + 0.5 = 11.14,
        // giving 11 px.
        int padding = (int) (ITEM_PADDING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
