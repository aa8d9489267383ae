/*
 * Shows one apply-status page of the work-notice screen as a paged, pull-to-refresh list, and
 * sends a tapped row to ApplyDetailActivity. newInstance stores the status id in the arguments;
 * onActivityCreated reads it back, wires the list, adapter, presenter and refresh listeners, then
 * loads page 1. Every load goes through loadData with the shared pageNum, pageSize and
 * applyStatusId, and the IMyjobApplyView callback onLoadDataListSuccess either replaces or appends
 * rows depending on pageNum. When the detail screen returns, onActivityResult marks that row read
 * and updates the dot on the hosting WorkNoticeActivity's tab, so this fragment must live inside
 * that activity.
 */
package com.zenrenex.app.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.message.callback.IMyjobApplyView;
import com.zenrenex.app.message.model.MyjobApplyListBean;
import com.zenrenex.app.message.presenter.MyjobApplyPresenter;
import com.zenrenex.app.message.view.adapter.MyjobApplyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 工作通知中一个申请状态的列表；点一行打开邀约详情，返回后这一行不再显示未读红点
 */
public class MyjobApplyFragment extends BaseFragment implements IMyjobApplyView {

    private SmartRefreshLayout refreshLayout;
    private MyjobApplyAdapter adapter;
    private MyjobApplyPresenter presenter;
    private int applyStatusId;
    /**
     * Page counter shared by refresh, load-more and the success callback; while it is 1, the next
     * result replaces the list instead of being appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * The status id travels in the arguments bundle so it survives fragment recreation;
     * onActivityCreated reads it back under the same "applyStatusId" key.
     */
    public static MyjobApplyFragment newInstance(int applyStatusId) {
        MyjobApplyFragment fragment = new MyjobApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("applyStatusId", applyStatusId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_complain, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyStatusId = getArguments().getInt("applyStatusId");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        MyListView myListView = (MyListView) findViewById(R.id.myListView);
        adapter = new MyjobApplyAdapter(mContext);
        myListView.setAdapter(adapter);
        presenter = new MyjobApplyPresenter(mContext, this);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row object and its position both go to the detail screen; the position comes
                // back in the result so the same row can be marked read.
                bundle.putSerializable("itemData", adapter.getItem(position));
                bundle.putInt("position", position);
                Intent intent = new Intent(mContext, ApplyDetailActivity.class).putExtra("bundle", bundle);
                startActivityForResult(intent, ApplyDetailActivity.REQUEST_CODE);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and turns load-more back on, because an earlier short
                // page may have switched it off.
                pageNum = 1;
                refreshLayout.setEnableLoadmore(true);
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page before loading, so the callback sees pageNum above 1
                // and appends the new rows.
                pageNum++;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        presenter.queryDataList(pageNum + "", pageSize + "", applyStatusId + "", getUserId());
    }

    @Override
    public void onLoadDataListSuccess(MyjobApplyListBean bean) {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        // Example: a refresh sets pageNum to 1 and the rows replace the list; after two load-mores
        // pageNum is 3 and that page's rows go on the end.
        if (pageNum == 1) {
            adapter.setDatas(bean.list);
        } else {
            adapter.addDatas(bean.list);
        }
        // A page shorter than pageSize is taken as the last one: 7 rows out of 10, or none at all,
        // turns load-more off until the next refresh.
        if (bean.list.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * 邀约详情返回：它已把这条申请标为已读，去掉这一行和（没有其他未读时）标签上的红点
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ApplyDetailActivity.REQUEST_CODE || resultCode != ApplyDetailActivity.RESULT_CODE || data == null) {
            return;
        }
        // A missing extra gives -1, which the bounds check rejects; the check also skips a
        // position past the end of a list that a refresh shrank while the detail screen was open.
        int position = data.getIntExtra("position", -1);
        if (position >= 0 && position < adapter.getCount()) {
            // Setting readUnread to 1 clears this row's dot; the tab dot is then recomputed from
            // whether any row in the adapter is still unread, and the cast requires the host to be
            // WorkNoticeActivity.
            adapter.getItem(position).readUnread = 1;
            adapter.notifyDataSetChanged();
            ((WorkNoticeActivity) mContext).refrshTabView(applyStatusId, adapter.haveUnreadData());
        }
    }
}
