/*
 * Handles list rows that can be dragged left to show a delete button lying under the row content.
 * getView reuses or creates a row through generateView, then bindSwipe sets up the swipe
 * container, and only then does fillValues bind the data. A subclass therefore supplies just the
 * container id, the row view and the data binding. bindSwipe closes every row it binds, and its
 * touch listener moves each child after the first through translateContent, snapping open or
 * closed on release. A tap with no drag becomes an item click on the enclosing AdapterView, and a
 * tap on the shown button closes the row and calls onDeleteClick.
 */
package com.zenrenex.app.common.swipe;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 左滑显示删除按钮的列表适配器。
 * <p>每行中 id 为 {@link #getSwipeLayoutResourceId(int)} 的容器（FrameLayout）：第一个子 View 是删除按钮
 * （位于底层，靠右），其余子 View 是内容。容器里只有内容时，这里用代码加一个"删除"按钮。
 * 向左拖动内容超过删除按钮一半宽度即展开，点击删除按钮调用 {@link #onDeleteClick(int)}。
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** 是否允许左滑删除 */
    protected boolean mSwipeEnabled = true;

    /**
     * @return 行内滑动容器的 id
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * 创建新的一行
     */
    public abstract View generateView(int position, ViewGroup parent);

    /**
     * 给一行填充数据
     */
    public abstract void fillValues(int position, View convertView);

    /**
     * 点击删除按钮时调用，子类处理删除
     */
    protected void onDeleteClick(int position) {
    }

    /**
     * Swipe binding runs before fillValues, so the subclass fills a row that is already closed and
     * already has listeners for the current position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        }
        bindSwipe(position, view, parent);
        fillValues(position, view);
        return view;
    }

    /**
     * Runs on every bind, recycled rows included, so the listeners are replaced each time and
     * capture the current position. If the swipe id does not resolve to a ViewGroup, the row is
     * left as it is.
     */
    private void bindSwipe(final int position, final View row, final ViewGroup parent) {
        View found = row.findViewById(getSwipeLayoutResourceId(position));
        if (!(found instanceof ViewGroup)) {
            return;
        }
        final ViewGroup swipe = (ViewGroup) found;
        // A container that holds only content gets the generated button at index 0, which keeps
        // the rule that child 0 is the button. On a recycled row the count is already 2, so no
        // second button is added.
        if (swipe.getChildCount() == 1) {
            swipe.addView(createDeleteView(swipe), 0);
        }
        // An empty container has nothing to swipe.
        if (swipe.getChildCount() < 2) {
            return;
        }
        final View deleteView = swipe.getChildAt(0);
        // 复用的行一律收起
        translateContent(swipe, 0);
        // When swipe is off, GONE here replaces the INVISIBLE set just above and the touch
        // listener is removed. If swipe is turned on again, the translateContent call above makes
        // the button INVISIBLE once more.
        if (!mSwipeEnabled) {
            deleteView.setVisibility(View.GONE);
            swipe.setOnTouchListener(null);
            return;
        }
        // Closing the row before onDeleteClick leaves it closed whether the subclass keeps the
        // item or the view is recycled.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translateContent(swipe, 0);
                onDeleteClick(position);
            }
        });
        // Slop in pixels for this device, used to tell a real horizontal drag from a tap.
        final int touchSlop = ViewConfiguration.get(swipe.getContext()).getScaledTouchSlop();
        swipe.setOnTouchListener(new View.OnTouchListener() {
            // Gesture state that lives for one touch sequence and is reset on each ACTION_DOWN.
            private float downX;
            private float downY;
            private float startTranslation;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every event because the button's width is known only after layout. The
                // generated button is 80dp wide, for example 240px at density 3.
                int maxOffset = deleteView.getWidth();
                switch (event.getAction()) {
                    // DOWN must return true or the later MOVE and UP events would not arrive.
                    // startTranslation records whether the row was already open.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        startTranslation = swipe.getChildAt(1).getTranslationX();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - downX;
                        // A drag starts only when horizontal movement passes the slop and is
                        // larger than vertical movement, so vertical list scrolling still works.
                        // From then on the list is asked not to intercept.
                        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                            dragging = true;
                            swipe.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (dragging) {
                            // The offset is kept in [-maxOffset, 0]. For example, with a 240px
                            // button and the row open at -240, a further -50 gives -290, which
                            // clamps to -240. Starting closed, a +300 drag gives 300, which clamps
                            // to 0.
                            translateContent(swipe, Math.max(-maxOffset, Math.min(0, startTranslation + dx)));
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            // The row snaps open when dragged past half the button width. With
                            // 240px the threshold is -120, so -130 opens to -240 and -100 closes
                            // to 0.
                            boolean open = swipe.getChildAt(1).getTranslationX() < -maxOffset / 2f;
                            translateContent(swipe, open ? -maxOffset : 0);
                        } else if (startTranslation != 0) {
                            // 展开时点内容区域：收起
                            translateContent(swipe, 0);
                        } else if (parent instanceof AdapterView) {
                            // 没有拖动：当作列表行的点击
                            int flatPosition = position;
                            // ListView positions count header views, so the adapter position is
                            // shifted. For example, position 3 with one header becomes 4.
                            if (parent instanceof ListView) {
                                flatPosition += ((ListView) parent).getHeaderViewsCount();
                            }
                            ((AdapterView) parent).performItemClick(row, flatPosition, getItemId(position));
                        }
                        return true;
                    // A cancelled drag goes back to the offset it had when the finger went down.
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            translateContent(swipe, startTranslation);
                        }
                        return true;
                }
                // Other actions are not consumed.
                return false;
            }
        });
    }

    /**
     * 移动容器中除删除按钮外的所有子 View；收起时删除按钮不可见（内容背景透明时也不会透出）
     */
    private static void translateContent(ViewGroup swipe, float translationX) {
        // Any nonzero offset makes the button visible, so it appears as soon as the content starts
        // moving.
        swipe.getChildAt(0).setVisibility(translationX != 0 ? View.VISIBLE : View.INVISIBLE);
        for (int i = 1; i < swipe.getChildCount(); i++) {
            swipe.getChildAt(i).setTranslationX(translationX);
        }
    }

    /**
     * Builds the fallback button for containers that come without one.
     */
    private static View createDeleteView(ViewGroup swipe) {
        float density = swipe.getResources().getDisplayMetrics().density;
        TextView delete = new TextView(swipe.getContext());
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(0xFFF6404F);
        // The button is 80dp rounded to whole pixels, fills the row height and is pinned to the
        // end edge, so the content uncovers it as it slides left. For example, density 2.75 gives
        // 220.5, which becomes 220px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (80 * density + 0.5f),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        delete.setLayoutParams(lp);
        return delete;
    }
}
