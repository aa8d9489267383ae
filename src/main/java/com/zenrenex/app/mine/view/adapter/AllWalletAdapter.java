/*
 * Shows wallet transactions, one MyWalletDetailBean.ListBean per row, with the time, the amount
 * and a label for the transaction type. getView either reuses the ViewHolder tagged on a recycled
 * row or inflates item_adapter_all_wallet and tags a new holder. showData then fills the three
 * fields from the item at that position.
 */
package com.zenrenex.app.mine.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.mine.model.MyWalletDetailBean;

public class AllWalletAdapter extends MyBaseAdapter<MyWalletDetailBean.ListBean> {

    public AllWalletAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_all_wallet, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Called for new and recycled rows alike, so showData must set every field it relies on.
        viewHolder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvType)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            MyWalletDetailBean.ListBean itemData = getItem(position);
            tvTime.setText(DateUtil.simpleFormatUnixTime(itemData.add_time_stamp, "yyyy-MM-dd HH:mm:ss"));
            // The amount goes through MathUtil.stringKeep2Decimal rather than the signed price
            // format that AllRecommendAdapter uses.
            tvNum.setText(MathUtil.stringKeep2Decimal(itemData.money));
            // Each transfer_type from 1 to 4 maps to one label. Any other value sets nothing, so a
            // recycled row keeps its old tvType text.
            switch (itemData.transfer_type) {
                case 1:
                    tvType.setText("提现");
                    break;
                case 2:
                    tvType.setText("入职返现");
                    break;
                case 3:
                    tvType.setText("推荐返现");
                    break;
                case 4:
                    tvType.setText("注册返现");
                    break;

            }
        }

    }
}
