/*
 * Wheel adapter over the inclusive range minValue to maxValue, whose item text is the number,
 * optionally formatted and followed by a unit label, and optionally drawn bold.
 */
package com.zenrenex.app.common.wheel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 数字 wheel 适配器：minValue 到 maxValue（含），可指定格式（如 "%02d"）、单位后缀、粗体
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;
    private String format;
    /** 数字后面的单位，如 "日" */
    private String label;
    private boolean bold;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Positions map linearly onto values: with minValue 1, index 4 gives 5.
            int value = minValue + index;
            // String.format uses the default locale; "%02d" on 5 gives "05", and the label "日"
            // then makes "05日".
            String text = format != null ? String.format(format, value) : Integer.toString(value);
            return label != null ? text + label : text;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive, so 1 to 31 gives 31; when maxValue is below minValue it is
        // clamped to 0.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        // Set on every configure call, so a reused view always follows the current bold flag.
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
