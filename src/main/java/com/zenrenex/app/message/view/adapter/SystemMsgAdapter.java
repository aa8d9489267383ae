/*
 * Adapter that renders each system message as a row with its title, creation time and content,
 * reusing recycled row views.
 */
package com.zenrenex.app.message.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyBaseAdapter;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.message.model.SystemMsgListBean;

/**
 * 系统消息列表：标题、发布时间、内容
 */
public class SystemMsgAdapter extends MyBaseAdapter<SystemMsgListBean.ListBean> {

    public SystemMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter_system_msg, parent, false);
        }
        // Every field is set on every call, so a recycled row never keeps text from its previous
        // message; create_time_stamp goes through DateUtil.simpleFormatUnixTime with the pattern
        // yyyy-MM-dd HH:mm:ss.
        SystemMsgListBean.ListBean itemData = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvMsgTitle)).setText(itemData.title);
        ((TextView) convertView.findViewById(R.id.tvMsgTime)).setText(
                DateUtil.simpleFormatUnixTime(itemData.create_time_stamp, "yyyy-MM-dd HH:mm:ss"));
        ((TextView) convertView.findViewById(R.id.tvMsgContent)).setText(itemData.content);
        return convertView;
    }
}
