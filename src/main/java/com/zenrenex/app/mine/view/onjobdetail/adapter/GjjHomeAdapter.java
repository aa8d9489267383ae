/*
 * Adapter for the housing-fund list that reuses the on-job record row layout, one record per row.
 */
package com.zenrenex.app.mine.view.onjobdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.mine.view.onjobdetail.model.GjjHomeBean;

/**
 * 公积金列表：缴存月份（accumulation_fund）、缴存单位、合计金额
 */
public class GjjHomeAdapter extends MyBaseAdapter<GjjHomeBean.ListBean> {

    public GjjHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_onjob_record, parent, false);
        }
        // The layout's field ids do not match the data: tvTime holds accumulation_fund,
        // tvCompanyName holds department, and tvNum holds total as formatted by
        // MathUtil.priceForAppWithSign.
        GjjHomeBean.ListBean itemData = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(itemData.accumulation_fund);
        ((TextView) convertView.findViewById(R.id.tvCompanyName)).setText(itemData.department);
        ((TextView) convertView.findViewById(R.id.tvNum)).setText(MathUtil.priceForAppWithSign(itemData.total));
        return convertView;
    }
}
