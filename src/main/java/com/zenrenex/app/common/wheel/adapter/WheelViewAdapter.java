package com.zenrenex.app.common.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelViewAdapter 是WheelView使用的适配器类接口
 */
public interface WheelViewAdapter {

    /**
     * 获取wheel指定位置的view
     * @param index 项目的位置 (0 - (getItemsCount() - 1)
     * @param convertView 缓存的view
     * @param parent  父 ViewGroup
     * @return 给定位置的wheel的项目view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 返回wheel的项目总数
     * @return wheel的项目总数
     */
    int getItemsCount();

    /**
     * 使用空项目获取view
     * @param convertView 缓存的view
     * @param parent 父view
     * @return 空的项目view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册适配器的 DataSetObserver
     * @param observer 数据更改时进行通知的DataSetObserver
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销适配器的 DataSetObserver
     * @param observer 要取消注册的DataSetObserver
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
