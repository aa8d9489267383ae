/*
 * Adapter for detail lists shown as key and value pairs, one pair per row, reusing recycled row
 * views.
 */
package com.zenrenex.app.mine.view.onjobdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

/**
 * 工资、公积金、社保详情：每行一个项目名称和它的值
 */
public class GztDetailAdapter extends MyBaseAdapter<GztDetailBean.ListBean> {

    public GztDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_gzt_detail, parent, false);
        }
        // Both texts are set on every bind, so a recycled row always shows its own item; key and
        // value are shown exactly as given, so any units or formatting must already be in the
        // strings.
        GztDetailBean.ListBean itemData = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvKey)).setText(itemData.key);
        ((TextView) convertView.findViewById(R.id.tvValue)).setText(itemData.value);
        return convertView;
    }
}
