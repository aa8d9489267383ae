/*
 * Shows the user's job applications as list rows, and lets an application whose applyStatusId is 1
 * be cancelled from its row. getView reuses a row view when the list hands one back, keeping its
 * ViewHolder in the view tag. showData then writes one ListBean into the holder's views. Tapping
 * the cancel area sends a request through RequestClient. When JSONParseUtils reports success, the
 * item is removed from the shared datas list and notifyDataSetChanged redraws the list.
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

/**
 * 类描述： 我的工作 申请列表
 */
public class MinejobApplyAdapter extends MyBaseAdapter<MyWorkBean.ListBean> {
	public MinejobApplyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflating and binding run only for a new row. A recycled view already carries its holder
		// in its tag, so only showData runs again for it.
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_adapter_mine_job_apply, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.showData(position);
		return view;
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
		@Bind(R.id.tvStatus)
		TextView tvStatus;
		@Bind(R.id.rlCancelApply)
		RelativeLayout rlCancelApply;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		void showData(int position) {
			final MyWorkBean.ListBean itemData = getItem(position);
			tvCompanyName.setText(itemData.companyName);
			// City and area names are joined with no separator: city "A" and area "B" show as
			// "AB".
			tvAddress.setText(itemData.cityName + itemData.areaName);
			tvJobName.setText(itemData.pname);
			tvApplyTime.setText("申请时间: " + DateUtil.simpleFormatUnixTime(itemData.applyStamp, "yyyy-MM-dd HH:mm:ss"));

			// Only ids 0 to 3 get a label, and any other id clears the text. Clearing it matters
			// because a recycled row would otherwise keep the previous item's status.
			switch (itemData.applyStatusId) {
				case 0:
					tvStatus.setText("申请未通过");
					break;
				case 1:
					tvStatus.setText("申请中");
					break;
				case 2:
					tvStatus.setText("面试预约");
					break;
				case 3:
					tvStatus.setText("前往面试");
					break;
				default:
					tvStatus.setText("");
					break;
			}
			// For example, a row with id 2 hides the cancel area. Both branches set visibility so
			// that a recycled row never keeps the visibility of the item it showed before.
			if (itemData.applyStatusId == 1) {
				rlCancelApply.setVisibility(View.VISIBLE);
			} else {
				rlCancelApply.setVisibility(View.GONE);
			}
			//取消申请
			rlCancelApply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener is replaced on each showData call, so it always captures the
					// itemData of the position now shown. The item's positionId is sent as a
					// string together with the current user id.
					RequestClient.getInstance().applyOrcancel(AppData.getInstance().getUserId(), itemData.positionId + "", "4")
							.subscribe(new ProgressSubscriber<ResponseBody>(context) {
								@Override
								public void onNext(ResponseBody responseBody) {
									try {
										String str = responseBody.string();
										JSONObject jsonContent = new JSONObject(str);
										if (JSONParseUtils.isSuccessRequest(context, jsonContent)) {
											// Removing the captured object and then notifying
											// makes the list redraw without it. If the response is
											// not a success, the list is left unchanged. If
											// parsing throws, the exception is only printed.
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
