/*
 * Binds each row of a ListView to one GztHomeBean.ListBean, putting addTime, companyName and money
 * into the three TextViews of the item_adapter_onjob_record layout. The amount goes through
 * MathUtil.priceForAppWithSign before it is shown, and SbkAdapter fills the same layout, so both
 * adapters rely on the same three view ids.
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
import com.zenrenex.app.mine.view.onjobdetail.model.GztHomeBean;

/**
 * 工资条列表：发放时间、公司、实发金额
 */
public class GztHomeAdapter extends MyBaseAdapter<GztHomeBean.ListBean> {

    public GztHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without inflating; all three texts are set again below, so
        // nothing from the previous item stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_onjob_record, parent, false);
        }
        GztHomeBean.ListBean itemData = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(itemData.addTime);
        ((TextView) convertView.findViewById(R.id.tvCompanyName)).setText(itemData.companyName);
        ((TextView) convertView.findViewById(R.id.tvNum)).setText(MathUtil.priceForAppWithSign(itemData.money));
        return convertView;
    }
}
