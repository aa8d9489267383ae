/*
 * Shows wallet detail records as list rows, one MyWalletDetailBean.ListBean per row, using the
 * shared MyBaseAdapter data and context. getView inflates and binds a row only when the list gives
 * no view to reuse, and stores the holder in the view tag. showData writes the item at the given
 * position into four text views. It is called on every getView, so recycled rows always show the
 * current item.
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

public class RzfxWalletAdapter extends MyBaseAdapter<MyWalletDetailBean.ListBean> {
	public RzfxWalletAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_adapter_rzfx_wallet, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.showData(position);
		return view;
	}

	class ViewHolder {
		@Bind(R.id.tvFxTime)
		TextView tvFxTime;
		@Bind(R.id.tvCompanyName)
		TextView tvCompanyName;
		@Bind(R.id.tvRzTime)
		TextView tvRzTime;
		@Bind(R.id.tvNum)
		TextView tvNum;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		void showData(int position) {
			MyWalletDetailBean.ListBean itemData = getItem(position);
			// add_time_stamp goes through DateUtil with a date-and-time pattern, while entry_time
			// below is shown exactly as stored.
			tvFxTime.setText(DateUtil.simpleFormatUnixTime(itemData.add_time_stamp,"yyyy-MM-dd HH:mm:ss"));
			tvCompanyName.setText(itemData.company_name);
			tvRzTime.setText(itemData.entry_time);
			// Every field is set on every call, so no value from a recycled row's earlier item can
			// remain.
			tvNum.setText(MathUtil.stringKeep2Decimal(itemData.money));
		}
	}
}
