package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.message.callback.ISystemMsgView;
import com.zenrenex.app.message.model.SystemMsgListBean;
import com.zenrenex.app.message.presenter.SystemMsgPresenter;
import com.zenrenex.app.message.view.adapter.SystemMsgAdapter;

/**
 * Lists system messages. Only the first page is requested, and only once, when the screen is
 * created.
 */
public class SystemMsgActivity extends BaseActivity implements ISystemMsgView {

    public static void go(Context context) {
        Intent starter = new Intent(context, SystemMsgActivity.class);
        context.startActivity(starter);
    }

    @Bind(R.id.myListView)
    MyListView myListView;

    private SystemMsgPresenter presenter;
    private SystemMsgAdapter adapter;

    /**
     * Page numbers start at 1. Both values are sent as strings, "1" and "10".
     */
    private int pageNum = 1;
    private int pageSize = 10;





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("系统消息");

        adapter = new SystemMsgAdapter(mContext);
        myListView.setAdapter(adapter);

        presenter=new SystemMsgPresenter(mContext,this);
        presenter.loadDataList(pageNum + "", pageSize + "", getLoginUserId());
    }

    @Override
    public void onLoadDataList(SystemMsgListBean data) {
        // Replaces the adapter's data with the list from this page.
        adapter.setDatas(data.list);
    }
}
