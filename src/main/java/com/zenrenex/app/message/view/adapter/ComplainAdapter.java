/*
 * Fills list rows that describe submitted complaints, one per ListBean item held by the inherited
 * base adapter. getView reuses a recycled row when one is offered, the row's ViewHolder binds its
 * views once through ButterKnife, and showData writes each field and wires the check-more link to
 * open the detail screen for that item.
 */
package com.zenrenex.app.message.view.adapter;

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
import com.zenrenex.app.message.model.ComplainListBean;
import com.zenrenex.app.message.view.SuggestDetailActivity;

public class ComplainAdapter extends MyBaseAdapter<ComplainListBean.ListBean> {

    public ComplainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when no recycled one is offered; the holder is stored as
        // the view's tag so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_complain, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvBeginTime)
        TextView tvBeginTime;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvEndTime)
        TextView tvEndTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvCheckMore)
        TextView tvCheckMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            final ComplainListBean.ListBean itemData = getItem(position);
            tvType.setText(itemData.problem_name);
            // A stamp of 0 counts as unset and is not formatted; the text is cleared instead.
            if (itemData.create_time_stamp != 0)
                tvBeginTime.setText(DateUtil.simpleFormatUnixTime(itemData.create_time_stamp, "yyyy-MM-dd HH:mm:ss"));
            else
                tvBeginTime.setText("");
            // Only an accept_status of exactly 1 shows the first label; every other value,
            // including 0 or an unexpected code, falls to the second.
            if (itemData.accept_status == 1) {  //已受理
                tvStatus.setText("已受理");
            } else {
                tvStatus.setText("未受理");
            }
            if (itemData.update_time_stamp != 0)
                tvEndTime.setText(DateUtil.simpleFormatUnixTime(itemData.update_time_stamp, "yyyy-MM-dd HH:mm:ss"));
            else
                tvEndTime.setText("");
            tvContent.setText(itemData.problem_text);
            // A new listener is attached on every bind and replaces the one left from the row's
            // previous item, so the captured itemData always matches the shown position. The
            // numeric id becomes text by concatenation, for example 42 becomes "42".
            tvCheckMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuggestDetailActivity.go(context, itemData.id + "");
                }
            });
        }
    }
}
