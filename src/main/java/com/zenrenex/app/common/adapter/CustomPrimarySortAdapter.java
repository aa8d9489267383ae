/*
 * Lists Area names in rows that get a white background and their own text color when activated.
 * The selected row is kept only as lastPosition. getView sets each row's activated state from it,
 * so recycled rows stay correct. updateLastSingleRow and updateCurrentSingleRow flip the visible
 * rows directly, without a full refresh. Call the first before the second, because the second
 * overwrites lastPosition.
 */
package com.zenrenex.app.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrenex.app.common.model.Area;

/**
 * 地区筛选列表（省、市、区）的适配器，选中的一行高亮显示
 */
public class CustomPrimarySortAdapter extends MyBaseAdapter<Area> {

    private static final int[] SELECTED = {android.R.attr.state_activated};

    /**
     * 当前选中的行，没有选中时为 -1
     */
    public int lastPosition = -1;

    public CustomPrimarySortAdapter(Context context) {
        super(context);
    }

    @Override
    public void setDatas(java.util.List<Area> datas) {
        // An index into the old list means nothing for the new one, so the selection is cleared
        // first.
        lastPosition = -1;
        super.setDatas(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 12dp turned into pixels, e.g. 24px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The first state set that matches wins, so the activated set must come before the
            // empty set, which matches every row.
            textView.setTextColor(new ColorStateList(new int[][]{SELECTED, {}},
                    new int[]{0xff1097e9, 0xff333333}));
            StateListDrawable background = new StateListDrawable();
            background.addState(SELECTED, new ColorDrawable(Color.WHITE));
            background.addState(new int[]{}, new ColorDrawable(0xfff5f5f5));
            textView.setBackground(background);
        }
        textView.setText(getItem(position).name);
        textView.setActivated(position == lastPosition);
        return textView;
    }

    /**
     * 取消上次选中行的高亮
     */
    public void updateLastSingleRow(ListView listView) {
        View row = rowAt(listView, lastPosition);
        if (row != null) {
            row.setActivated(false);
        }
    }

    /**
     * 高亮 position 这一行，并记为当前选中
     */
    public void updateCurrentSingleRow(ListView listView, int position) {
        lastPosition = position;
        View row = rowAt(listView, position);
        if (row != null) {
            row.setActivated(true);
        }
    }

    private View rowAt(ListView listView, int position) {
        // Turns an adapter position into a child index: with row 10 first on screen, position 12
        // is child 2. Rows off screen give null, because getChildAt returns null past the last
        // child, and getView sets their state when they scroll back.
        int index = position - listView.getFirstVisiblePosition();
        return position < 0 || index < 0 ? null : listView.getChildAt(index);
    }
}
