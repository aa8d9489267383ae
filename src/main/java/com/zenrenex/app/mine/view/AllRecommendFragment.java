/*
 * Shows a paged list of recommendations for one state value, with pull-to-refresh and load-more.
 * The state comes from the arguments set by newInstance. Each page request goes through
 * MineRecommendPresenter with page number, page size, state and user ID as strings. Results arrive
 * in onLoadDataListSuccess, which replaces or appends adapter data by page and keeps load-more
 * enabled only while full pages keep coming.
 */
package com.zenrenex.app.mine.view;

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
import com.zenrenex.app.mine.callback.IMineRecommendView;
import com.zenrenex.app.mine.model.RecommendBean;
import com.zenrenex.app.mine.presenter.MineRecommendPresenter;
import com.zenrenex.app.mine.view.adapter.AllRecommendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AllRecommendFragment extends BaseFragment implements IMineRecommendView {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myListView)
    MyListView myListView;

    private AllRecommendAdapter adapter;
    private MineRecommendPresenter presenter;
    /**
     * Sent with every request as the filter; it defaults to 0 when the arguments lack it.
     */
    private int state;
    private int pageNum=1;
    private int pageSize=10;

    public static AllRecommendFragment newInstance(int state) {
        AllRecommendFragment fragment=new AllRecommendFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("state",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the view is kept in BaseFragment's fragmentView field before
        // binding.
        fragmentView=inflater.inflate(R.layout.fragment_all_recommend,null);
        ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the adapter and listeners are
        // attached.
        initView();
        addListener();
    }

    private void initView() {
        state=getArguments().getInt("state",0);
        adapter=new AllRecommendAdapter(mContext);
        myListView.setAdapter(adapter);
        presenter=new MineRecommendPresenter(mContext,this);
        // A recreated view starts again at page 1, as its new adapter is empty.
        pageNum=1;
        loadData();
    }

    private void addListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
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
    }

    private void loadData() {
        presenter.loadDataList(""+pageNum,""+pageSize,""+state,getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataListSuccess(RecommendBean data) {
        // Both indicators are closed because this one callback ends refresh and load-more alike.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        // Page 1 replaces the adapter's items, as a refresh does; any later page is appended.
        if(pageNum==1){
            adapter.setDatas(data.list);
        }else{
            adapter.addDatas(data.list);
        }
        // A short page marks the end: with pageSize 10, a page of 7 items disables load-more,
        // while a page of 10 keeps it on.
        if(data.list.size()<pageSize){
            refreshLayout.setEnableLoadmore(false);
        }else{
            refreshLayout.setEnableLoadmore(true);
        }
    }
}
