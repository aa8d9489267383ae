/*
 * Adapter for the withdrawal detail tab that fills the shared all-wallet row layout with a time,
 * an amount and a fixed type label.
 */
package com.zenrenex.app.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.mine.model.MyWalletDetailBean;

/**
 * 提现明细：时间和金额（行布局与全部明细相同）
 */
public class WithdrawWalletAdapter extends MyBaseAdapter<MyWalletDetailBean.ListBean> {

    public WithdrawWalletAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_all_wallet, parent, false);
        }
        // Every row here is a withdrawal, so tvType always reads 提现 rather than coming from the
        // item; the amount goes through MathUtil.stringKeep2Decimal and add_time_stamp is shown as
        // yyyy-MM-dd HH:mm:ss.
        MyWalletDetailBean.ListBean itemData = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(
                DateUtil.simpleFormatUnixTime(itemData.add_time_stamp, "yyyy-MM-dd HH:mm:ss"));
        ((TextView) convertView.findViewById(R.id.tvNum)).setText(MathUtil.stringKeep2Decimal(itemData.money));
        ((TextView) convertView.findViewById(R.id.tvType)).setText("提现");
        return convertView;
    }
}
