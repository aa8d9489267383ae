package com.zenrenex.app.common.wheel;

/**
 * Adapter interface for wheel items line.
 * In terms of databases:
 * <li> {@link #getItemsCount()} is similar to getCount()
 * <li> {@link #getItem(int)} is similar to getItem(position)
 * <li> {@link #getMaximumLength()} is simillar to auxiliary method for calculating maximum item length
 */
public interface WheelAdapter {

    /**
     * Gets count of items
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length.
     *
     * @return the maximum item length
     */
    int getMaximumLength();
}
