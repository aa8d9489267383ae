/*
 * Vertical wheel picker drawn as a single custom View with no child views. onDraw asks the adapter
 * for one view per visible slot, then measures, lays out and draws each slot relative to the
 * centered current item. Touch moves go to doScroll, which adds up a pixel offset and turns each
 * whole item height into a change of currentItem. On release, a Scroller either flings through
 * scrollRunnable or settle() animates to the nearest item. finishScrolling then clears the offset
 * and sends the finished callback. Adapter data changes reset the offset and the cached item
 * height, so the next layout measures again.
 */
package com.zenrenex.app.common.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.zenrenex.app.common.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列适配器提供的项目视图，显示 visibleItems 行，当前项居中并由两条分隔线标出。
 * 拖动/快速滑动按整项滚动，松手后停在最近的一项。
 * <p>当前项改变（滚动或 setCurrentItem）时通知 OnWheelChangedListener；
 * 拖动开始与停止时通知 OnWheelScrollListener。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 36;
    /**
     * Length in milliseconds of the snap animation started by settle().
     */
    private static final int SETTLE_DURATION = 300;
    private static final int DIVIDER_COLOR = 0xFFD8D8D8;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    /** 单项高度，0 表示需要重新测量 */
    private int itemHeight = 0;
    /** 拖动中内容的偏移（像素），正数表示内容向下移动 */
    private int scrollingOffset = 0;
    /**
     * Set from the first move past touchSlop until finishScrolling. It pairs the started and
     * finished callbacks so that each fires once per gesture.
     */
    private boolean isScrolling = false;

    private final Scroller scroller;
    /**
     * The Scroller Y already applied. scrollRunnable scrolls by the difference, since the Scroller
     * reports absolute positions from 0.
     */
    private int lastScrollerY;
    /**
     * True while the snap animation runs. It tells scrollRunnable whether the end of an animation
     * should start a settle or finish scrolling.
     */
    private boolean isSettling;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    /**
     * downY is fixed at the down point to test the slop, while lastTouchY follows the finger for
     * per-move deltas.
     */
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Paint dividerPaint = new Paint();
    /** 按显示槽位缓存的项目视图 */
    private View[] slotViews = new View[0];

    /**
     * Both listener lists are copied before they are iterated, so a listener may add or remove
     * listeners from inside its callback.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * Any change from the adapter, including invalidation, clamps the current item and forces a
     * new measurement.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    /**
     * On each animation frame, the Scroller's new Y is applied as a delta through doScroll. When a
     * fling ends it hands over to settle(), and when a settle ends it calls finishScrolling().
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
                // In non-cyclic mode, a fling that reaches the first or last item with no leftover
                // offset is stopped there. The check is skipped while settling so the snap can
                // complete.
                if (!isCyclic && scrollingOffset == 0 && !isSettling
                        && ((delta > 0 && currentItem == 0) || (delta < 0 && currentItem == getItemsCount() - 1))) {
                    // 不循环时滑到两端就停下
                    scroller.forceFinished(true);
                    more = false;
                }
            }
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!isSettling) {
                settle();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        dividerPaint.setColor(DIVIDER_COLOR);
        // The divider stroke is one density unit wide, but never thinner than 1px.
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    //////////////////////////////////////// 适配器与属性 ////////////////////////////////////////

    /**
     * 设置适配器；当前项会被限制在新数据的范围内（不触发 onChanged）
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The old adapter is unregistered so it no longer triggers onDataChanged on this view.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Cached slot views belong to the old adapter, so they are dropped.
        slotViews = new View[0];
        onDataChanged();
    }

    private void onDataChanged() {
        int count = getItemsCount();
        // The current item is clamped without notifying listeners. For example, current 7 with a
        // new count of 5 gives 4, and a count of 0 gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        // Setting itemHeight to 0 makes getItemHeight measure again on its next call.
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // At least one row is always shown.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项；值改变时通知 OnWheelChangedListener。循环模式下越界的值会折回，否则忽略
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Out-of-range values wrap around. For example, with a count of 10, -1 becomes 9 and
            // 23 becomes 3.
            index = ((index % count) + count) % count;
        }
        // Any partial drag offset is dropped so the new item is drawn exactly centered.
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private void changeCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    //////////////////////////////////////// 监听 ////////////////////////////////////////

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    //////////////////////////////////////// 测量与绘制 ////////////////////////////////////////

    private int getItemHeight() {
        // Adapter item 0 is measured without constraints once, and the result is cached until the
        // data changes. With no items, or a measured height of 0, the fallback is 36dp, for
        // example 99px at density 2.75.
        if (itemHeight > 0) {
            return itemHeight;
        }
        int height = 0;
        if (getItemsCount() > 0) {
            View view = viewAdapter.getItem(0, null, null);
            if (view != null) {
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(spec, spec);
                height = view.getMeasuredHeight();
            }
        }
        if (height <= 0) {
            height = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        }
        itemHeight = height;
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int count = getItemsCount();
        // 宽度不确定时取首尾两项中较宽者
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Only indices 0 and count-1 are measured. They are the same item when the count is 1, and
        // both are skipped when the count is 0, because -1 fails the range check.
        for (int index : new int[]{0, count - 1}) {
            View view = index >= 0 && index < count ? viewAdapter.getItem(index, null, null) : null;
            if (view != null) {
                view.measure(spec, spec);
                width = Math.max(width, view.getMeasuredWidth());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        // The wheel is as tall as visibleItems rows plus padding. For example, 5 rows of 99px with
        // no padding give 495px, which resolveSize then fits to the parent's spec.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        // Top edge of the center slot. For example, a height of 495 and an item height of 99 give
        // 198.
        int centerTop = (getHeight() - h) / 2;
        int count = getItemsCount();
        if (count > 0 && width > 0) {
            // Slots on each side equal half the rows that fit plus 2 spares, so rows sliding in
            // during a drag are drawn. For example, 495/99 is 5, giving 2+2, which is 4 per side
            // and 9 slots.
            int half = (getHeight() / h) / 2 + 2;
            // The slot cache is rebuilt only when the number of slots changes.
            if (slotViews.length != half * 2 + 1) {
                slotViews = new View[half * 2 + 1];
            }
            canvas.save();
            // Drawing is clipped to the padded area so partly scrolled rows do not paint over the
            // padding.
            canvas.clipRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom());
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (isCyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                // The slot's previous view is passed to the adapter for reuse, and the view it
                // returns is cached for the next frame.
                View view = viewAdapter.getItem(index, slotViews[i + half], null);
                slotViews[i + half] = view;
                if (view == null) {
                    continue;
                }
                // Each item is measured exactly to the content width and item height on every
                // frame, then laid out at the origin before the canvas is translated.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, h);
                canvas.save();
                // Slot i is drawn i items away from the center and shifted by the drag offset. For
                // example, i=-1 with centerTop 198, h 99 and offset 30 gives y 129.
                canvas.translate(left, centerTop + i * h + scrollingOffset);
                view.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // 当前项上下的分隔线
        canvas.drawLine(left, centerTop, left + width, centerTop, dividerPaint);
        canvas.drawLine(left, centerTop + h, left + width, centerTop + h, dividerPaint);
    }

    //////////////////////////////////////// 滚动 ////////////////////////////////////////

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not consume touches.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Claims the gesture at once so scrolling parents do not take over vertical
                    // drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops any fling or snap in progress.
                removeCallbacks(scrollRunnable);
                scroller.forceFinished(true);
                // 按下时打断惯性/回弹，本次拖动接着算作同一次滚动
                isSettling = false;
                downY = lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Scrolling starts once the total movement from the down point passes touchSlop.
                if (!isScrolling && Math.abs(y - downY) > touchSlop) {
                    startScrolling();
                }
                if (isScrolling) {
                    // The delta is truncated to whole pixels, and lastTouchY advances only by the
                    // part applied, so fractions carry over to the next move.
                    int delta = (int) (y - lastTouchY);
                    if (delta != 0) {
                        doScroll(delta);
                        lastTouchY += delta;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at the platform's maximum
                // fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (isScrolling) {
                    // A release faster than the minimum fling velocity starts a fling from 0,
                    // which scrollRunnable applies as deltas. Anything slower snaps straight to
                    // the nearest item.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        lastScrollerY = 0;
                        // Bounds of ±Integer.MAX_VALUE/2 leave the fling open-ended. The ends of a
                        // non-cyclic wheel are handled in scrollRunnable instead.
                        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        postOnAnimation(scrollRunnable);
                    } else {
                        settle();
                    }
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        // A drag that starts during a snap takes the snap over, so the next stop starts a fresh
        // settle.
        isScrolling = true;
        isSettling = false;
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    /**
     * 内容移动 delta 像素，每满一项就更新当前项（通知 onChanged）
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int h = getItemHeight();
        scrollingOffset += delta;
        // steps counts the whole items covered, truncated toward zero. For example, with h 99, an
        // offset of 250 gives 2 steps, so current 5 becomes 3 and 52px of offset are left.
        int steps = scrollingOffset / h;
        int pos = currentItem - steps;
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // At the top, only as many steps as remain are taken. For example, current 1 with 3
            // steps becomes 1 step to item 0, and the leftover offset is then cleared below.
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            // At the bottom, for example, count 10, current 8 and -3 steps give pos 11. steps
            // becomes 8-10+1 = -1 and pos becomes 9.
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= steps * h;
        if (!isCyclic) {
            // 不循环时首项之上、末项之下不能再拉
            if (pos == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            }
            if (pos == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        changeCurrentItem(pos);
        invalidate();
    }

    /**
     * 停到最近的一项
     */
    private void settle() {
        isSettling = true;
        int h = getItemHeight();
        int distance;
        // Picks the nearer item, moving one further once past half an item. For example, with h
        // 99, an offset of 60 gives a distance of 39, and doScroll then moves one item on. An
        // offset of 30 gives -30 back to the current item.
        if (scrollingOffset > h / 2) {
            distance = h - scrollingOffset;
        } else if (scrollingOffset < -h / 2) {
            distance = -h - scrollingOffset;
        } else {
            distance = -scrollingOffset;
        }
        // With nothing to animate, scrolling finishes at once.
        if (distance == 0 || getItemsCount() == 0) {
            scrollingOffset = 0;
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        // The snap also runs through scrollRunnable. Because isSettling is set, it calls
        // finishScrolling when the Scroller ends.
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        postOnAnimation(scrollRunnable);
    }

    private void finishScrolling() {
        // Clearing the offset draws the current item exactly centered.
        scrollingOffset = 0;
        isSettling = false;
        invalidate();
        // onScrollingFinished is sent only after a matching onScrollingStarted.
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so scrollRunnable no longer posts itself after the view is detached.
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }
}
