/*
 * Detail screen for one complaint or suggestion: go passes the record id as the "csId" extra,
 * onCreate hands it to a SuggestDetailPresenter, and onLoadDataSuccess fills the type, content,
 * submit time, handled time and result from the returned bean.
 */
package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.DateUtil;
import com.zenrenex.app.message.callback.ISuggestDetailView;
import com.zenrenex.app.message.model.CSDetailBean;
import com.zenrenex.app.message.presenter.SuggestDetailPresenter;

/**
 * 投诉建议详情：类型、内容、提交和处理时间、处理结果
 */
public class SuggestDetailActivity extends BaseActivity implements ISuggestDetailView {

    public static void go(Context context, String csId) {
        Intent starter = new Intent(context, SuggestDetailActivity.class);
        starter.putExtra("csId", csId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_detail);
        setTitle("投诉建议详情");
        // The presenter is not kept in a field; the record is loaded once per creation and its
        // data arrives through onLoadDataSuccess.
        new SuggestDetailPresenter(mContext, this).loadData(getIntent().getStringExtra("csId"));
    }

    /**
     * Both times use the pattern yyyy-MM-dd HH:mm:ss; tvEndTime keeps its layout text for an
     * unhandled record, and a null or empty result shows the unhandled text instead.
     */
    @Override
    public void onLoadDataSuccess(CSDetailBean bean) {
        ((TextView) findViewById(R.id.tvType)).setText(bean.problem_name);
        ((TextView) findViewById(R.id.tvContent)).setText(bean.problem_text);
        ((TextView) findViewById(R.id.tvBeginTime)).setText("提交时间: "
                + DateUtil.simpleFormatUnixTime(bean.create_time_stamp, "yyyy-MM-dd HH:mm:ss"));
        // 未处理时 update_time_stamp 为 0，不显示处理时间
        if (bean.update_time_stamp != 0) {
            ((TextView) findViewById(R.id.tvEndTime)).setText("处理时间: "
                    + DateUtil.simpleFormatUnixTime(bean.update_time_stamp, "yyyy-MM-dd HH:mm:ss"));
        }
        ((TextView) findViewById(R.id.tvResult)).setText(TextUtils.isEmpty(bean.result) ? "暂未处理" : bean.result);
    }
}
