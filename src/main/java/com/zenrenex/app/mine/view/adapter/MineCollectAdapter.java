/*
 * Lists the user's collected positions, one MyWorkBean.ListBean per row, each with a control that
 * cancels the collection on the server and then drops the row. getView inflates
 * item_adapter_mine_collect or reuses the ViewHolder tagged on a recycled row. showData fills the
 * texts and sets a fresh click listener on rlCancelApply for the current item. That listener
 * changes MyBaseAdapter's shared datas list and redraws the whole list after a removal.
 */
package com.zenrenex.app.mine.view.adapter;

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
import com.zenrenex.app.mine.model.MyWorkBean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MineCollectAdapter extends MyBaseAdapter<MyWorkBean.ListBean> {

    public MineCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_mine_collect, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, which is why showData resets the texts and the
        // listener each time.
        viewHolder.showData(position);
        return convertView;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(final int position) {
            final MyWorkBean.ListBean itemData = getItem(position);
            tvCompanyName.setText(itemData.companyName);
            // City and area are joined with no separator, and a null part prints as "null".
            tvAddress.setText(itemData.cityName +itemData.areaName);
            tvJobName.setText(itemData.pname);
            tvApplyTime.setText("收藏时间: "+ DateUtil.simpleFormatUnixTime(itemData.applyStamp,"yyyy-MM-dd HH:mm:ss"));
            // A new listener is set on each call, replacing the old one, so a recycled row always
            // acts on the item it currently shows.
            rlCancelApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user id from AppData, the positionId turned into a string, and the
                    // fixed flag "2".
                    RequestClient.getInstance().applyOrcancel( AppData.getInstance().getUserId(),itemData.positionId+"","2").subscribe(new ProgressSubscriber<ResponseBody>(context) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String json = responseBody.string();
                                JSONObject response = new JSONObject(json);
                                if (JSONParseUtils.isSuccessRequest(MineCollectAdapter.this.context, response)) {
                                    // Removes the captured item rather than the one at position,
                                    // so the right row goes even if the list shifted while the
                                    // request ran. The row stays when the response is not a
                                    // success or reading it throws.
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
