/*
 * Holds the list behind a BaseAdapter so subclasses only build rows. setDatas replaces the list
 * and addDatas appends to it, each followed by notifyDataSetChanged. Item ids are simply
 * positions.
 */
package com.zenrenex.app.common.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只需实现 getView
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * 适配器的数据，setDatas 之前为 null。setDatas 保存的是调用者的列表本身
     */
    protected List<T> datas;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null instead of throwing when there is no list or the position is outside it,
        // e.g. position 3 of 3 items.
        return datas == null || position < 0 || position >= datas.size() ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据并刷新（加载更多）
     */
    public void addDatas(List<T> list) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Appends to the list last given to setDatas, so the caller's list grows too; a null list
        // only refreshes.
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
