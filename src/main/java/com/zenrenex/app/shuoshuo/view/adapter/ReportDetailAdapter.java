/*
 * Lists report entries by name and lets the user pick several of them, keeping the picks as row
 * positions in positionList. A tap on a row goes from the holder's click handler to
 * updateSingleRow, which flips that position in positionList and shows or hides the row's mark on
 * screen. Whenever a row is bound, showData repaints the mark from positionList. getIds then turns
 * the picked positions into a comma-separated string of item ids.
 */
package com.zenrenex.app.shuoshuo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.shuoshuo.model.ReportDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailAdapter extends MyBaseAdapter<ReportDetailBean> {
    @Bind(R.id.ivSelected)
    ImageView ivSelected;
    @Bind(R.id.llItem)
    LinearLayout llItem;
    @Bind(R.id.tvName)
    TextView tvName;
    /**
     * The list this adapter feeds; row taps pass it to updateSingleRow to find the tapped row's
     * view.
     */
    private ListView mListView;

    public ReportDetailAdapter(Context context, ListView listView) {
        super(context);
        mListView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_report_detail,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.showData(position);
        // Rows are recycled, so the container's tag is rewritten on every bind; the click handler
        // reads it to learn which position the row now shows.
        holder.llItem.setTag(position);
        return convertView;
    }

    /**
     * 刷新单个item
     *
     * @param listView
     * @param position
     */
    public void updateSingleRow(ListView listView, int position) {
        if (listView != null) {
            // The tapped row is found by its offset from the first visible position: with position
            // 7 tapped while position 5 is first visible, it is child 2. A position outside the
            // children on screen returns early and leaves positionList unchanged.
            int visiblePos = listView.getFirstVisiblePosition();
            int offset = position - visiblePos;
            int lenth = listView.getChildCount();
            if ((offset < 0) || (offset >= lenth)) {
                return;
            }
            View convertView = listView.getChildAt(offset);
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder != null) {
                // Positions are kept as decimal strings, so remove(Object) deletes the matching
                // value rather than treating it as an index.
                String recorde = position + "";
                if (positionList.contains(recorde)) {
                    positionList.remove(recorde);
                    viewHolder.ivSelected.setVisibility(View.INVISIBLE);
                } else {
                    positionList.add(recorde);
                    viewHolder.ivSelected.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Picked positions in the order they were picked, with no duplicates, since updateSingleRow
     * adds a position only when it is absent.
     */
    public List<String> positionList = new ArrayList<>();

    public String getIds() {
        String ids = "";
        for (int i = 0; i < positionList.size(); i++) {
            // Each position is resolved against the adapter's current items, so picks at positions
            // 2 then 0 with ids 14 and 9 give "14,9". With no picks the result is an empty string.
            int position = Integer.parseInt(positionList.get(i));
            ReportDetailBean data = getItem(position);
            int id = data.id;
            if (i == 0) {
                ids += id;
            } else {
                ids += (","+id);
            }
        }
        return ids;
    }

    class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.ivSelected)
        ImageView ivSelected;
        @Bind(R.id.llItem)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void showData(int position) {
            ReportDetailBean data = getItem(position);
            tvName.setText(data.reportName);
            // A recycled row shows its new position's selection, not the one it had before.
            ivSelected.setVisibility(positionList.contains(position + "") ? View.VISIBLE : View.INVISIBLE);
        }

        @OnClick(R.id.llItem)
        public void onViewClicked() {
            // Reads the position that getView stored on the container during the latest bind.
            int position = (int) llItem.getTag();
            //更新指定行
            updateSingleRow(mListView, position);
        }
    }

}
