/*
 * Fills each row of a list of recommended people from the RecommendBean.ListBean items held by
 * MyBaseAdapter. getView inflates item_adapter_all_recommend only when no recycled row is passed
 * in, and attaches a new ViewHolder as that row's tag. On reuse it takes the holder back from the
 * tag. In both cases showPosition then rewrites the row's fields from the item at that position,
 * and ButterKnife's generated binder fills the holder's fields.
 */
package com.zenrenex.app.mine.view.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zenrenex.app.mine.model.RecommendBean;

/**
 * 所有推荐
 */
public class AllRecommendAdapter extends MyBaseAdapter<RecommendBean.ListBean> {

    public AllRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_all_recommend, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so every view has to be set on each call or a
        // recycled row would keep the previous item's values.
        viewHolder.showPosition(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPhone)
        TextView tvPhone;
        @Bind(R.id.tvTagName)
        TextView tvTagName;
        @Bind(R.id.tvCard)
        TextView tvCard;
        @Bind(R.id.tvNum)
        TextView tvNum;
        @Bind(R.id.tvCompanyName)
        TextView tvCompanyName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvState)
        TextView tvState;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showPosition(int position) {
            RecommendBean.ListBean itemData = getItem(position);
            tvName.setText(itemData.name);
            tvPhone.setText(itemData.telphone);
            // A backNowState of 0 shows one tag and hides the amount. Any other value, not only 1,
            // shows the other tag and the amount.
            if (itemData.backNowState == 0) {
                tvTagName.setText("未返现");
                tvNum.setVisibility(View.GONE);
            } else {
                tvTagName.setText("已返现");
                tvNum.setVisibility(View.VISIBLE);
            }
            tvCard.setText(itemData.card);
            // Joins company and position name with a slash, so a company "A" and pname "B" give
            // "A/B"; a null part prints as "null".
            tvCompanyName.setText(itemData.companyName + "/" + itemData.pname);
            tvTime.setText(DateUtil.simpleFormatUnixTime(itemData.addTimeStamp, "yyyy-MM-dd HH:mm:ss"));
            // An empty or null amount clears tvNum.
            if (!TextUtils.isEmpty(itemData.money)) {
                tvNum.setText(MathUtil.priceForAppWithSign(itemData.money));
            } else {
                tvNum.setText("");
            }
            // A state other than 0, 1 or 2 leaves tvState unchanged, so a recycled row keeps the
            // text of the item it showed before.
            if (itemData.state == 0) {
                tvState.setText("推荐中");
            } else if (itemData.state == 1) {
                tvState.setText("入职成功");
            } else if (itemData.state == 2) {
                tvState.setText("入职失败");
            }
        }

    }
}
