/* Stand-in for SmartRefreshLayout 1.0.x: a layout around one content view that turns a pull down
 * at the top into a refresh and a pull up at the bottom into a load-more. No header or footer is
 * drawn; the content only follows the finger a little during the drag. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 下拉刷新、上拉加载布局。
 * <p>
 * A vertical drag that starts past the touch slop while the content cannot scroll further that
 * way is taken over; released after {@link #TRIGGER_DISTANCE_DP} dp it calls onRefresh (drag down)
 * or onLoadmore (drag up, when enabled). The layout stays refreshing / loading until
 * finishRefresh / finishLoadmore, and no drag starts meanwhile.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** 触发刷新/加载所需的拖动距离 */
    public static final int TRIGGER_DISTANCE_DP = 60;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = -1;

    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    private float downX;
    private float downY;
    private int dragDirection = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.refreshListener = listener;
        this.loadmoreListener = listener;
        return this;
    }

    /** 是否允许上拉加载（默认允许） */
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    /** 结束刷新 */
    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        return this;
    }

    /** 结束加载 */
    public SmartRefreshLayout finishLoadmore(boolean success) {
        loading = false;
        return this;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            // 内容填满布局；未限定的方向按内容自身大小
            int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, width - hPadding), MeasureSpec.EXACTLY);
            int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - vPadding), MeasureSpec.EXACTLY);
            content.measure(childWidthSpec, childHeightSpec);
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth() + hPadding;
            }
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                height = content.getMeasuredHeight() + vPadding;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        if (content != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == DRAG_NONE) {
                    startDragIfNeeded(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = DRAG_NONE;
                break;
        }
        return dragDirection != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: follow it here so a drag can still start.
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == DRAG_NONE) {
                    startDragIfNeeded(ev);
                }
                if (dragDirection != DRAG_NONE) {
                    moveContent(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != DRAG_NONE) {
                    endDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = DRAG_NONE;
                moveContent(0);
                return true;
        }
        return true;
    }

    // 判断是否开始拖动：竖直方向超过 touch slop，且内容在该方向已到头
    private void startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View content = getContentView();
        if (dy > 0 && refreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            dragDirection = DRAG_DOWN;
        } else if (dy < 0 && enableLoadmore && loadmoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            dragDirection = DRAG_UP;
        }
    }

    // 拖动时内容跟随手指（一半距离，不超过触发距离）
    private void moveContent(float dy) {
        View content = getContentView();
        if (content == null) {
            return;
        }
        float offset = dy / 2;
        if (dragDirection == DRAG_DOWN) {
            offset = Math.max(0, Math.min(offset, triggerDistance));
        } else if (dragDirection == DRAG_UP) {
            offset = Math.min(0, Math.max(offset, -triggerDistance));
        } else {
            offset = 0;
        }
        content.setTranslationY(offset);
    }

    private void endDrag(float dy) {
        int direction = dragDirection;
        dragDirection = DRAG_NONE;
        moveContent(0);
        if (direction == DRAG_DOWN && dy >= triggerDistance) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else if (direction == DRAG_UP && -dy >= triggerDistance) {
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
    }
}
