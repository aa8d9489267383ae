/*
 * Shows a cascading popup with three lists: a province list taken from the caller, then cities and
 * districts queried from the database when rows are clicked. Picking a province fills the city
 * list and clears the district list. Picking a city fills the district list. The city and district
 * lists each start with a "全部" row that stands for the level above: choosing it reports the parent
 * row. Each callback that fires closes the popup afterwards.
 */
package com.zenrenex.app.common.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.CustomPrimarySortAdapter;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.common.db.SQLOpearteImpl;
import com.zenrenex.app.common.model.Area;

import java.util.ArrayList;
import java.util.List;

public class CustomThirdSortPopupWindow extends BasePopWindow {

    private ListView primaryListView, secondaryListView, thirdListView;

    private CustomPrimarySortAdapter primarySortAdapter, secondarySortAdapter, thirdSortAdapter;

    private OnCustomItemClickListener onPrimaryItemClickListener, onSecondaryItemClickListener, onThirdItemClickListener;

    /**
     * Becomes the primary list's data; the primary click handler indexes it by the clicked
     * position.
     */
    private List<Area> menuItems;

    /**
     * Used as the popup width in setPopWindow.
     */
    private int mPopWidth;

    /**
     * 初始化PopupWindow
     *
     * @param context
     */
    public CustomThirdSortPopupWindow(Context context) {
        // This constructor builds no views and registers no listeners, so the popup has no
        // content.
        super(context);
    }

    /**
     * 初始化PopupWindow
     *
     * @param context
     * @param menuItems                     菜单数据
     * @param onPrimaryItemClickListener    一级菜单点击监听
     * @param onSecondaryItemClickListener  二级菜单点击监听
     * @param onThirdItemClickListener      三级菜单点击监听
     * @param mPopWidth
     */
    public CustomThirdSortPopupWindow(Context context, List<Area> menuItems, OnCustomItemClickListener onPrimaryItemClickListener, OnCustomItemClickListener onSecondaryItemClickListener, OnCustomItemClickListener onThirdItemClickListener, int mPopWidth) {
        // The fields are assigned before initView, because setPopWindow reads mPopWidth and
        // initView reads menuItems. addListener comes last because it needs the list views.
        super(context);
        this.menuItems = menuItems;
        this.onPrimaryItemClickListener = onPrimaryItemClickListener;
        this.onSecondaryItemClickListener = onSecondaryItemClickListener;
        this.onThirdItemClickListener = onThirdItemClickListener;
        this.mPopWidth = mPopWidth;
        initView();
        addListener();
    }

    /**
     * Stays null until setPopWindow inflates the layout.
     */
    private View mPopView;

    private void initView() {
        setPopWindow();

        primaryListView = (ListView) mPopView.findViewById(R.id.primaryListView);
        secondaryListView = (ListView) mPopView.findViewById(R.id.secondaryListView);
        thirdListView = (ListView) mPopView.findViewById(R.id.thirdListView);

        primarySortAdapter = new CustomPrimarySortAdapter(mContext);
        secondarySortAdapter = new CustomPrimarySortAdapter(mContext);
        thirdSortAdapter = new CustomPrimarySortAdapter(mContext);

        primaryListView.setAdapter(primarySortAdapter);
        secondaryListView.setAdapter(secondarySortAdapter);
        thirdListView.setAdapter(thirdSortAdapter);


        primarySortAdapter.setDatas(menuItems);

        // Undoes the 0.7 dimming that showAsDropDown applies.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    private void addListener() {

        // The primary click handler is registered only when a primary callback is given; without
        // it, clicks do not load cities and the city list stays empty.
        if (this.onPrimaryItemClickListener != null) {
            primaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                    primarySortAdapter.updateLastSingleRow(primaryListView);
                    primarySortAdapter.updateCurrentSingleRow(primaryListView, position);
                    Area primaryData = menuItems.get(position);
                    // Position 0 is reported straight away with menuItems' first row, and the
                    // popup closes without loading any cities.
                    if (position == 0) {
                        onPrimaryItemClickListener.onItemClick(primaryData, position);
                        dismiss();
                    } else {
                        // A database helper is opened for each click and closed right after the
                        // query.
                        SQLOpearteImpl temp = new SQLOpearteImpl(mContext);
                        List<Area> cities = temp.checkAllCityById(primaryData.id);
                        temp.CloseDB();
                        List<Area> dataList = new ArrayList<>();
                        // A synthetic header row at position 0. Its id is not set from the
                        // database, so the city handler reports the province instead of this row.
                        Area area = new Area();
                        area.name = "全部";
                        dataList.add(area);
                        dataList.addAll(cities);
                        secondarySortAdapter.setDatas(dataList);
                        // 换了省份，旧的区县列表不再属于它
                        thirdSortAdapter.setDatas(null);
                    }
                }
            });
        }

        secondaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secondarySortAdapter.updateLastSingleRow(secondaryListView);
                secondarySortAdapter.updateCurrentSingleRow(secondaryListView, position);
                Area secondaryData = secondarySortAdapter.getItem(position);
                // The province is found through primarySortAdapter.lastPosition, not through
                // menuItems, so the header reports the row the adapter tracks.
                Area primaryData = primarySortAdapter.getItem(primarySortAdapter.lastPosition);

                // The city list's header reports the province and closes the popup, but only when
                // a city callback exists; otherwise the click does nothing more.
                if (position == 0) {
                    if (onSecondaryItemClickListener != null) {
                        onSecondaryItemClickListener.onItemClick(primaryData, position);
                        dismiss();
                    }
                } else {
                    SQLOpearteImpl temp = new SQLOpearteImpl(mContext);
                    List<Area> areas = temp.checkAllDistriceById(secondaryData.id);
                    temp.CloseDB();
                    List<Area> dataList = new ArrayList<>();
                    Area area = new Area();
                    // Unlike the city header, this header gets id -1, and the district handler
                    // reports the city for it, not this row.
                    area.id = -1;
                    area.name = "全部";
                    dataList.add(area);
                    dataList.addAll(areas);
                    thirdSortAdapter.setDatas(dataList);
                }
            }
        });
        thirdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thirdSortAdapter.updateLastSingleRow(thirdListView);
                thirdSortAdapter.updateCurrentSingleRow(thirdListView, position);
                Area thirdData = thirdSortAdapter.getItem(position);
                // The city row is looked up the same way, by the city adapter's lastPosition.
                Area secondaryData = secondarySortAdapter.getItem(secondarySortAdapter.lastPosition);
                // Without a district callback, a click in this list neither reports anything nor
                // closes the popup.
                if (onThirdItemClickListener != null) {
                    if (position == 0) {
                        onThirdItemClickListener.onItemClick(secondaryData, position);
                    } else {
                        onThirdItemClickListener.onItemClick(thirdData, position);
                    }
                    dismiss();
                }

            }
        });
    }

    /**
     * 设置属性
     */
    private void setPopWindow() {
        // 获取PopView.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_custom_third_sort, null);
        // 设置View
        this.setContentView(mPopView);
        // 宽
        this.setWidth(mPopWidth);
        // 高
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // 设置外部是否可以取消
        setOutsideTouchable(true);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // The background is fully transparent; together with setOutsideTouchable it lets outside
        // touches close the popup.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        update();
    }

    /**
     * item is either a row from the database or menuItems, or, for a header at position 0 in the
     * city or district list, the parent row above it.
     */
    public interface OnCustomItemClickListener {
        void onItemClick(Area item, int position);
    }

}
