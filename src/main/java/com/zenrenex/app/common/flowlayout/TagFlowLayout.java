/*
 * Shows a TagAdapter's items as children of a flow layout. setAdapter moves the adapter's single
 * change listener to this layout and rebuilds. Every rebuild, including those after later data
 * changes, removes all children and adds one View per item, giving default margins to views
 * without LayoutParams, and then binds clicks. Clicks are also bound when setOnTagClickListener is
 * called, so either call order works.
 */
package com.zenrenex.app.common.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签流式布局：第 i 个子 View 就是适配器第 i 项返回的 View（不加包装）
 */
public class TagFlowLayout extends FlowLayout {

    /** 标签没有 LayoutParams（inflate 时未传 parent）时使用的外边距（dp） */
    private static final int DEFAULT_MARGIN_DP = 5;

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final TagAdapter.OnDataChangedListener mDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            changeAdapter();
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        bindClickListeners();
    }

    public void setAdapter(TagAdapter adapter) {
        // Detaches the old adapter so its later changes no longer rebuild this layout.
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(mDataChangedListener);
        }
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        // 5dp in pixels, rounded to nearest: 15.5 becomes 15 at density 3, and 7.5 + 0.5 becomes 8
        // at density 1.5.
        int margin = (int) (DEFAULT_MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // A view inflated against a parent already has params from its XML and keeps its own
            // margins.
            if (tagView.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            // addView throws if the view already has a parent, so getView must return a fresh or
            // detached view.
            addView(tagView);
        }
        bindClickListeners();
    }

    /**
     * 只有设置了监听时才让标签可点击，以免挡住外层列表的点击
     */
    private void bindClickListeners() {
        if (mOnTagClickListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting a null listener later leaves the old click handlers in place; this
                    // check turns them into no-ops.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }
}
