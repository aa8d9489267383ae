/*
 * Adapter for a list of job search results. Rows are recycled: a ViewHolder is created once per
 * inflated row, stored in the view's tag, and reused on later calls. showData copies one
 * SearchJobBean into the row, including a salary range and a flow layout of tag chips taken from
 * the comma-separated back field.
 */
package com.zenrenex.app.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.flowlayout.FlowLayout;
import com.zenrenex.app.common.flowlayout.TagAdapter;
import com.zenrenex.app.common.flowlayout.TagFlowLayout;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.home.model.SearchJobBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends MyBaseAdapter<SearchJobBean> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Storing the holder in the tag
        // lets later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every call because a recycled row still shows the previous item's content.
        holder.showData(position);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.ivLogo)
        ImageView ivLogo;
        @Bind(R.id.tvCompanyName)
        TextView tvCompanyName;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.tvWorkExperience)
        TextView tvWorkExperience;
        @Bind(R.id.tvEducation)
        TextView tvEducation;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvJobName)
        TextView tvJobName;
        @Bind(R.id.tvDemandNum)
        TextView tvDemandNum;
        @Bind(R.id.tvApplyNum)
        TextView tvApplyNum;
        @Bind(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void showData(int position) {
            SearchJobBean itemData = getItem(position);
            // A null item leaves the recycled row showing whatever it displayed before.
            if (itemData != null) {
                ImageManager.Load(itemData.logo, ivLogo);
                tvCompanyName.setText(itemData.companyName);
                // For example, minMoney 8 and maxMoney 15 show "8K~15K".
                tvMoney.setText(itemData.minMoney + "K~" + itemData.maxMoney + "K");
                tvAddress.setText(itemData.cityName);
                tvWorkExperience.setText(itemData.workName);
                tvEducation.setText(itemData.educationName);
                // Concatenating with "" makes the text a String whatever the field's type, so
                // setText treats it as text and never as a resource id.
                tvTime.setText(itemData.releaseTime + "");
                List<String> list = new ArrayList<>();
                // A null or empty back gives an empty list and no chips. Empty pieces are dropped,
                // so "Java,,Android" gives [Java, Android].
                if (!TextUtils.isEmpty(itemData.back)) {
                    String[] ss = itemData.back.split(",");
                    if (ss != null && ss.length > 0) {
                        for (int i = 0; i < ss.length; i++) {
                            if (!TextUtils.isEmpty(ss[i])) {
                                list.add(ss[i]);
                            }
                        }
                    }
                }
                // A new TagAdapter is set on every bind, which replaces the chips left over from
                // the recycled row.
                tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // HomeAdapter.this.context is needed because this code runs inside the
                        // anonymous TagAdapter.
                        View view = LayoutInflater.from(HomeAdapter.this.context).inflate(R.layout.item_tagview, null);
                        TextView tv = (TextView) view.findViewById(R.id.tvTagName);
                        tv.setText(s);
                        return view;
                    }
                });
                tvJobName.setText(itemData.pname);
                tvDemandNum.setText(itemData.demandNumber + "");
                tvApplyNum.setText(itemData.applicantsNumber + "");
            }
        }
    }
}
