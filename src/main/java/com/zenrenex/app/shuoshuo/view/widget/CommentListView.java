/*
 * Lays out comment rows in a vertical LinearLayout rather than a scrolling list, so all rows exist
 * at once and scroll with the parent page. setDatas hands the list to CommentAdapter and asks it
 * for one new row per item.
 */
package com.zenrenex.app.shuoshuo.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.view.adapter.CommentAdapter;

import java.util.List;

/**
 * 说说详情的评论列表：每条评论/回复一行（行由 CommentAdapter 生成），全部展开，随页面一起滚动。
 * 点击一行回调 OnItemClickListener(行号, 该条评论)
 */
public class CommentListView extends LinearLayout {

    private final CommentAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new CommentAdapter(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, CommentBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 用这些评论重建各行
     */
    public void setDatas(List<CommentBean> datas) {
        adapter.setDatas(datas);
        // The old rows are removed first, so repeated calls do not pile rows on top of each other.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is passed as null, so every row is built fresh and none is recycled.
            View row = adapter.getView(i, null, this);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so it can be set before or
                    // after setDatas; with no listener set, clicks do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, adapter.getItem(position));
                    }
                }
            });
            addView(row);
        }
    }
}
