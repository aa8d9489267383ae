/*
 * Lists complaint letters of one type in pages of pageSize items. initView sets up the adapter and
 * presenter and asks for page one. Pull-to-refresh restarts at page one, and load-more asks for
 * the next page. Each result comes back through onLoadDataListSuccess, which replaces or appends
 * rows depending on pageNum and turns load-more off once a page comes back short.
 */
package com.zenrenex.app.message.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.message.callback.IComplainView;
import com.zenrenex.app.message.model.ComplainListBean;
import com.zenrenex.app.message.presenter.ComplainPresenter;
import com.zenrenex.app.message.view.adapter.ComplainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 消息中心 投诉信件
 */

public class ComplainFragment extends BaseFragment implements IComplainView {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myListView)
    MyListView myListView;
    private ComplainPresenter presenter;
    private ComplainAdapter adapter;
    /**
     * Replaced from the arguments in initView, where getInt gives 0 if "type" was never set.
     */
    private int type = 1;
    /**
     * Shared by both listeners and the success callback, which checks it to choose between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static ComplainFragment newInstance(int type) {
        ComplainFragment fragment = new ComplainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_complain, null);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has bound the views. initView requests page one before the
        // listeners are attached.
        initView();
        addListener();
    }

    private void initView() {
        type = getArguments().getInt("type");
        adapter = new ComplainAdapter(mContext);
        myListView.setAdapter(adapter);
        presenter = new ComplainPresenter(mContext, this);
        loadData();
    }

    private void addListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // A previous short page turns load-more off, so refreshing turns it back on.
                refreshLayout.setEnableLoadmore(true);
                loadData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the callback sees the page it asked for.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData() {
        presenter.loadDataList(type + "", getUserId(), pageNum + "", pageSize + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataListSuccess(ComplainListBean data) {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        // With pageSize 10, a page of 7 items disables load-more. A last page of exactly 10 items
        // needs one more, empty request before loading stops.
        if (pageNum == 1)
            adapter.setDatas(data.list);
        else
            adapter.addDatas(data.list);
        if (data.list.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        }
    }
}
