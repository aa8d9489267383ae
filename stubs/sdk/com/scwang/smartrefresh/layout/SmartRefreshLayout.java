/* Stand-in for SmartRefreshLayout 1.0.x: the called members only. Pull to refresh is handed on to
 * the support library's SwipeRefreshLayout; reaching the end of the content (a list, or a scroll
 * view around one) loads more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 下拉刷新、上拉加载布局：下拉由 SwipeRefreshLayout 处理；向上拖动或滚动使内容到达底部、且允许加载时
 * 调用 onLoadmore，直到 finishLoadmore 之前不再触发
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean loading;
    private final int touchSlop;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                loadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /**
     * SwipeRefreshLayout starts refreshing when a pull is released far enough; the listener is
     * called then (SwipeRefreshLayout's own would wait for the spinner's animation to end).
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }

    /** A drag up that leaves the content at its end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            View content = getContent();
            if (content != null && downY - ev.getY() > touchSlop && !content.canScrollVertically(1)) {
                loadmore();
            }
        }
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) listener);
        return setOnLoadmoreListener(listener);
    }

    /** 是否允许上拉加载（默认允许） */
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
        return this;
    }

    /** 结束刷新 */
    public SmartRefreshLayout finishRefresh(boolean success) {
        // In this stub, success is ignored and the spinner simply stops, whereas the library's
        // finishRefresh passes the flag to its header to show a success or failure state before
        // closing.
        setRefreshing(false);
        return this;
    }

    /** 结束加载 */
    public SmartRefreshLayout finishLoadmore(boolean success) {
        // In this stub, success is ignored and only the loading flag is cleared, which lets the
        // next end-of-content drag or scroll load again; the library's version also passes the
        // flag to its footer.
        loading = false;
        return this;
    }

    /** 加载更多：允许加载、没有正在刷新或加载时调用 onLoadmore */
    private void loadmore() {
        if (enableLoadmore && loadmoreListener != null && !loading && !isRefreshing()) {
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
    }

    /** 内容视图（SwipeRefreshLayout 自己的圆形进度视图之外的子视图） */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!child.getClass().getName().startsWith("android.support.v4.widget.")) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
