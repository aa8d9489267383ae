/*
 * Lets the user report one post. ReportDetailPresenter fetches the report reasons, which fill the
 * ListView through ReportDetailAdapter, and the right title button sends the ids of the chosen
 * reasons. When the report succeeds, the screen shows a toast and closes. The post id and its
 * author's id come from the Intent that go builds.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.shuoshuo.callback.IReportDetailView;
import com.zenrenex.app.shuoshuo.model.ReportDetailBean;
import com.zenrenex.app.shuoshuo.presenter.ReportDetailPresenter;
import com.zenrenex.app.shuoshuo.view.adapter.ReportDetailAdapter;

import java.util.List;

/**
 * 举报说说：列出举报原因（可多选），提交
 */
public class ReportDetailActivity extends BaseActivity implements IReportDetailView {

    private ReportDetailAdapter adapter;
    private ReportDetailPresenter presenter;
    private String sayId;
    private String beReportUserId;

    /**
     * @param sayId          被举报的说说id
     * @param beReportUserId 说说发布者的用户id
     */
    public static void go(Context context, String sayId, String beReportUserId) {
        Intent starter = new Intent(context, ReportDetailActivity.class);
        starter.putExtra("sayId", sayId);
        starter.putExtra("beReportUserId", beReportUserId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        setTitle("举报");
        setRightTitle("提交");
        sayId = getIntent().getStringExtra("sayId");
        beReportUserId = getIntent().getStringExtra("beReportUserId");

        ListView listView = (ListView) findViewById(R.id.listView);
        // The adapter receives the ListView as well as the context; the ids returned by its getIds
        // are what submit sends.
        adapter = new ReportDetailAdapter(mContext, listView);
        listView.setAdapter(adapter);
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        presenter = new ReportDetailPresenter(mContext, this);
        // The reasons arrive later in onQueryReportListSuccess, which replaces the adapter's data.
        presenter.saySayReportList();
    }

    private void submit() {
        String ids = adapter.getIds();
        // When no reason is chosen, getIds is empty and no request is made; a null result is
        // treated the same way.
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择举报原因");
            return;
        }
        // The report is sent as the logged-in user, with the sayId and beReportUserId that
        // onCreate read from the Intent.
        presenter.saySayReportMore(getLoginUserId(), sayId, beReportUserId, ids);
    }

    @Override
    public void onQueryReportListSuccess(List<ReportDetailBean> data) {
        adapter.setDatas(data);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功");
        finish();
    }
}
