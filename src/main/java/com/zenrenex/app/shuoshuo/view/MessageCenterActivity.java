/*
 * Shows the message center as a paged list. onCreate binds the views, builds the adapter and
 * MessageCenterPresenter, asks for page one and then wires up pull-to-refresh, load-more and item
 * clicks. Each page comes back through onLoadDataListSuccess, which replaces the rows on page one
 * and appends them on later pages. It also turns load-more off when a page comes back shorter than
 * pageSize. pageNum is shared between the listeners, which change it before each request, and the
 * callback, which reads it.
 */
package com.zenrenex.app.shuoshuo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.shuoshuo.callback.IMessageCenterView;
import com.zenrenex.app.shuoshuo.model.CommentBean;
import com.zenrenex.app.shuoshuo.model.MessageCenterBean;
import com.zenrenex.app.shuoshuo.presenter.MessageCenterPresenter;
import com.zenrenex.app.shuoshuo.view.adapter.MessageCenterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 消息中心界面
 */

public class MessageCenterActivity extends BaseActivity implements IMessageCenterView {


    @Bind(R.id.myListView)
    MyListView myListView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageCenterAdapter adapter;
    private MessageCenterPresenter presenter;
    /**
     * Refresh sets this back to 1 and load-more raises it before requesting. onLoadDataListSuccess
     * reads it to decide whether to replace or append rows.
     */
    private int pageNum = 1;
    /**
     * Also the limit that marks the last page: a reply with fewer rows than this disables
     * load-more.
     */
    private int pageSize = 10;


    public static void go(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        setTitle("消息");
        adapter = new MessageCenterAdapter(mContext);
        myListView.setAdapter(adapter);

        // The presenter must exist before loadData, which calls it, so the first page is requested
        // only after this line.
        presenter = new MessageCenterPresenter(mContext, this);
        loadData();
    }


    private void addListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                loadData();
            }
        });

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped message becomes a CommentBean: uId and username1 become the comment
                // user, and the message id becomes sayReplyId. That same id is passed as the
                // detail screen's id.
                MessageCenterBean itemData = adapter.getItem(position);

                CommentBean commentBean = new CommentBean();
                User commentUser = new User();
                commentUser.id = itemData.uId;
                commentUser.username = itemData.username1;
                commentBean.commentUser = commentUser;
                commentBean.sayReplyId = itemData.id;
                ShuoshuoDetailActivity.go(mContext, commentBean.sayReplyId, commentBean);
            }
        });
    }

    private void loadData() {
        // The page values are sent as decimal strings; page 2 with size 10 goes out as "2" and
        // "10".
        presenter.loadDataList(getLoginUserId(), pageNum + "", pageSize + "");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields to null once the activity is destroyed.
        ButterKnife.unbind(this);
    }


    @Override
    public void onLoadDataListSuccess(List<MessageCenterBean> dataList) {
        // Both indicators are closed on every reply, so whichever gesture started the request, its
        // spinner stops.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);

        // On page 1 the adapter's rows are replaced, so a refresh drops rows from older pages;
        // later pages are appended.
        if (pageNum == 1) {
            adapter.setDatas(dataList);
        } else {
            adapter.addDatas(dataList);
        }

        // With pageSize 10, a reply of 7 rows turns load-more off. A full 10 leaves it on, so the
        // end is found only when the next page comes back short.
        if (dataList.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }
}
