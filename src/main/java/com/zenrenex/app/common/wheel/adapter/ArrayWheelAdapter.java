/*
 * Wheel adapter over an array that shows CharSequence items unchanged and other items through
 * toString.
 */
package com.zenrenex.app.common.wheel.adapter;

import android.content.Context;

/**
 * 数组数据的 wheel 适配器
 *
 * @param <T> 元素类型，显示其 toString()
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    /**
     * May be null, which counts as zero items.
     */
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            T item = items[index];
            // CharSequence items are returned as they are, so styled text keeps its spans; null
            // elements show as empty text.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? "" : item.toString();
        }
        // Indexes outside the array give null.
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
