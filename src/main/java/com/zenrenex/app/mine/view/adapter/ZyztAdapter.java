/*
 * Lists ZyztBean records, one per row, showing the company name plus a time and status that depend
 * on the record's state. getView inflates and binds a holder only for a new row, keeps the holder
 * in the view tag, and calls showPosition on every call. Because showPosition sets every text view
 * in every branch, a recycled row never shows text from the item it held before.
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
import com.zenrenex.app.mine.model.ZyztBean;

public class ZyztAdapter extends MyBaseAdapter<ZyztBean> {

	public ZyztAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_adapter_zyzt, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The method called here is showPosition, not showData as in the other adapters in this
		// package.
		holder.showPosition(position);
		return view;
	}

	class ViewHolder {
		@Bind(R.id.tvCompanyName)
		TextView tvCompanyName;
		@Bind(R.id.tvStatus)
		TextView tvStatus;
		@Bind(R.id.tvTime)
		TextView tvTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		void showPosition(int position) {
			ZyztBean itemData = getItem(position);
			// State 1 shows entry_time and state 2 shows remove_time. Any other state clears
			// tvTime and tvStatus.
			if (itemData.state == 1) {
				tvTime.setText(itemData.entry_time);
				tvStatus.setText("在职");
			} else if (itemData.state == 2) {
				tvTime.setText(itemData.remove_time);
				tvStatus.setText("离职");
			} else {
				tvTime.setText("");
				tvStatus.setText("");
			}
			// The company name is set after the state branches and does not depend on state, so a
			// row with an unknown state still shows it.
			tvCompanyName.setText(itemData.company_name);
		}
	}
}
