/*
 * Shows a full-width popup listing CSTypeBean entries and reports the one the user taps. The
 * constructor stores the list and callback, builds the content view and adapter, then attaches the
 * click handler; a tap looks the item up in the adapter, passes it to the listener and closes the
 * popup.
 */
package com.zenrenex.app.message.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BasePopWindow;
import com.zenrenex.app.message.model.CSTypeBean;
import com.zenrenex.app.message.view.adapter.SelectCSTypeAdapter;

import java.util.List;

public class SelectCSPopwindow extends BasePopWindow {

    private View mPopView;
    private ListView listView;
    private SelectCSTypeAdapter adapter;
    private List<CSTypeBean> dataList;
    private OnSelectListener onSelectListener;

    public SelectCSPopwindow(Context context, List<CSTypeBean> dataList, OnSelectListener onSelectListener) {
        super(context);
        // Both fields must be set before initView, which hands dataList to the adapter, and
        // addListener must follow initView because it needs listView to exist.
        this.dataList = dataList;
        this.onSelectListener = onSelectListener;
        initView();
        addListener();
    }

    private void initView() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_cs, null);
        setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 高
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A fully transparent background gives the popup a drawable to handle outside touches
        // with, without painting any color behind the list.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pop_bot_style);

        listView = (ListView) mPopView.findViewById(R.id.listView);
        adapter = new SelectCSTypeAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.setDatas(dataList);
    }

    private void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CSTypeBean itemData = adapter.getItem(position);
                // With no listener a tap does nothing and the popup stays open.
                if (onSelectListener != null) {
                    onSelectListener.onSelect(itemData);
                    dismiss();
                }
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(CSTypeBean item);
    }
}
