/*
 * Base for wheel adapters that keeps a lazily created list of data set observers and supplies no
 * empty-item view, leaving items and their count to subclasses.
 */
package com.zenrenex.app.common.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * WheelViewAdapter 的基础实现：管理 DataSetObserver，空项目返回 null
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Stays null until the first registration, so an adapter that nobody observes allocates no
     * list.
     */
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Always null here; a subclass overrides this to supply a placeholder view.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            // Removing an observer that was never added, or before any was added, changes nothing.
            datasetObservers.remove(observer);
        }
    }
}
