/*
 * Adapter for the complaint-type picker that shows each CSTypeBean's problem_name as one row,
 * reusing recycled rows.
 */
package com.zenrenex.app.message.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.message.model.CSTypeBean;

/**
 * 投诉建议的问题类型列表，一行一个类型名称
 */
public class SelectCSTypeAdapter extends MyBaseAdapter<CSTypeBean> {

    public SelectCSTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cs_type, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).problem_name);
        return convertView;
    }
}
