/*
 * ViewGroup that lays out up to nine photos, three per row, in square cells separated by a fixed
 * gap. setList rebuilds the ImageView children and starts loading each url. onMeasure derives the
 * cell side from the width and the height from the row count, and onLayout places the children
 * using the same cell calculation. A tap reports the tapped view and its position to the listener.
 */
package com.zenrenex.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrenex.app.common.model.PhotoInfo;
import com.zenrenex.app.common.utils.ImageManager;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张，正方形格子，边长由控件宽度算出
 */
public class MultiImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private static final int GAP_DP = 4;

    /**
     * Keeps the whole list that was passed in, which may hold more than nine entries; only the
     * first nine get views.
     */
    private List<PhotoInfo> imagesList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Gap in pixels, converted once from 4 dp with rounding.
     */
    private final int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (GAP_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<PhotoInfo> getImagesList() {
        return imagesList;
    }

    public void setList(List<PhotoInfo> lists) {
        imagesList = lists;
        removeAllViews();
        // A null list counts as empty, and longer lists are cut to nine.
        int count = lists == null ? 0 : Math.min(lists.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Final copy of the loop index so each click listener reports its own position.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            ImageManager.Load(lists.get(i).url, imageView);
        }
        // Relayout so the measured height follows the new row count.
        requestLayout();
    }

    private int getCellSize(int width) {
        // Cell side, for example with width 1080, no padding and a gap of 8: (1080 − 16) / 3 =
        // 354. Clamped to 0 when padding and gaps exceed the width.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width carries no usable size, so the screen width is used instead.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int cell = getCellSize(width);
        int count = getChildCount();
        // Ceiling division: 4 photos need 2 rows, and 9 need 3.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // For 2 rows with a 354 cell and an 8 gap: 2 × 354 + 8 = 716, before vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the height within the parent's limit for heightMeasureSpec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(getWidth());
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 falls in column 1, row 1, so it starts one cell plus one gap from the left
            // and top padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
