/*
 * Shows the user's job applications as list rows and lets an application be withdrawn from its
 * row. getView recycles rows through a tagged ViewHolder, showData fills company, location,
 * position and apply time and toggles the cancel area and unread dot, and a cancel tap sends a
 * request whose success removes the item from the shared datas list and refreshes the list.
 * haveUnreadData scans that same list for the caller.
 */
package com.zenrenex.app.message.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.api.RequestClient;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.common.utils.JSONParseUtils;
import com.zenrenex.app.message.model.MyjobApplyListBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MyjobApplyAdapter extends MyBaseAdapter<MyjobApplyListBean.ListBean> {

    public MyjobApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_my_job_apply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        return convertView;
    }

    /**
     * Returns true as soon as any item has readUnread equal to 2, the same value that shows the
     * dot in showData; an empty list returns false.
     */
    public boolean haveUnreadData() {
        boolean haveUnreadData = false;
        for (int i = 0; i < datas.size(); i++) {
            MyjobApplyListBean.ListBean itemData = datas.get(i);
            if (itemData.readUnread == 2) {
                haveUnreadData = true;
                break;
            }
        }
        return haveUnreadData;
    }

    class ViewHolder {
        @Bind(R.id.tvCompanyName)
        TextView tvCompanyName;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.tvJobName)
        TextView tvJobName;
        @Bind(R.id.tvApplyTime)
        TextView tvApplyTime;
        @Bind(R.id.rlCancelApply)
        RelativeLayout rlCancelApply;
        @Bind(R.id.tvCancelApply)
        TextView tvCancelApply;
        @Bind(R.id.ivDot)
        View ivDot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            final MyjobApplyListBean.ListBean itemData = getItem(position);

            tvCompanyName.setText(itemData.companyName);
            // City and area names are joined with no separator between them.
            tvAddress.setText(itemData.cityName + itemData.areaName);
            tvJobName.setText(itemData.pname);
            tvApplyTime.setText("申请时间: " + DateUtil.simpleFormatUnixTime(itemData.applyStamp, "yyyy-MM-dd HH:mm:ss"));
            // The cancel area is shown only for applyStatusId 1; any other status hides it with
            // GONE so it takes no space in the row.
            if (itemData.applyStatusId == 1) {
                rlCancelApply.setVisibility(View.VISIBLE);
            } else {
                rlCancelApply.setVisibility(View.GONE);
            }
            if (itemData.readUnread == 1) {
                ivDot.setVisibility(View.GONE);
            } else if (itemData.readUnread == 2) {
                ivDot.setVisibility(View.VISIBLE);
            }

            // The listener is attached whether or not the area is visible, and is replaced on each
            // bind so it captures the current item.
            rlCancelApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries the user id, the position id turned into text and the
                    // fixed code "4"; its result arrives in onNext of the subscriber built with
                    // the adapter's context.
                    RequestClient.getInstance().applyOrcancel(AppData.getInstance().getUserId(),
                            itemData.positionId + "", "4").subscribe(new ProgressSubscriber<ResponseBody>(context) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String json = responseBody.string();
                                JSONObject response = new JSONObject(json);
                                // The body is read once as a string and parsed; only a response
                                // that JSONParseUtils accepts as successful removes the item, and
                                // any read or parse error is printed and leaves the list
                                // unchanged.
                                if (JSONParseUtils.isSuccessRequest(context, response)) {
                                    // Removal is by the captured object rather than by position,
                                    // so it targets the tapped item even if rows have shifted
                                    // since the tap.
                                    datas.remove(itemData);
                                    notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

}
