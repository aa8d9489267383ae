/*
 * Holds the tag data and one change listener, which TagFlowLayout sets to itself in setAdapter.
 * setDatas and notifyDataChanged call that listener so the layout rebuilds every tag; they do
 * nothing if no layout is attached. getView is called for each item on every rebuild and must
 * return a View that has no parent.
 */
package com.zenrenex.app.common.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的适配器：每个数据项对应一个标签 View
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 替换数据（可为 null，即清空）并刷新
     */
    public void setDatas(List<T> datas) {
        mTagDatas = datas;
        notifyDataChanged();
    }

    /**
     * 通知布局重新创建全部标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
