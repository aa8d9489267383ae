/*
 * Presents wallet records for transferType 3 in pages of ten, filling TjfxWalletAdapter inside the
 * shared withdraw-wallet layout. After onActivityCreated, initView wires the adapter and an
 * AllWalletPresenter and fetches page 1. addListener sets pull-down to fetch page 1 again and
 * pull-up to fetch the next page. Replies come back through onLoadDataList, which merges rows
 * according to the current pageNum and turns load more on or off from the reply's size.
 */
package com.zenrenex.app.mine.view.walletdetail;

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
import com.zenrenex.app.mine.callback.IAllWalletView;
import com.zenrenex.app.mine.model.MyWalletDetailBean;
import com.zenrenex.app.mine.presenter.AllWalletPresenter;
import com.zenrenex.app.mine.view.adapter.TjfxWalletAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TjfxWalletFragment extends BaseFragment implements IAllWalletView {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myListView)
    MyListView myListView;

    /**
     * The filter value passed on every request. Apart from the adapter and layout, it is what
     * separates this list from the sibling fragments.
     */
    private int transferType = 3;
    /**
     * Kept in step with the latest request so that the reply handler knows whether to replace or
     * append.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private TjfxWalletAdapter adapter;
    private AllWalletPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the container does not supply layout params to the root view.
        fragmentView = inflater.inflate(R.layout.fragment_withdraw_wallet,null);
        ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView comes first, since loadData, triggered by the listeners, needs the presenter it
        // creates.
        initView();
        addListener();
    }

    private void initView(){
        adapter = new TjfxWalletAdapter(mContext);
        myListView.setAdapter(adapter);
        presenter = new AllWalletPresenter(mContext,this);
        // A recreated view starts again at page 1, as its new adapter is empty.
        pageNum = 1;
        loadData();
    }

    private void addListener(){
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
                // Moving to the next page before loading means the reply arrives with pageNum
                // above 1 and is appended.
                pageNum++;
                loadData();
            }
        });
    }

    private void loadData(){
        presenter.loadDataList(getUserId(),transferType+"",pageNum+"",pageSize+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataList(List<MyWalletDetailBean.ListBean> dataList) {
        // Ends both refresh and load-more indicators on every reply, whichever one is active.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        if(pageNum==1){
            // A reply for page 1 replaces the list. Later pages extend it, and dataList must be
            // non-null for the size check below.
            adapter.setDatas(dataList);
        }else{
            adapter.addDatas(dataList);
        }
        // With pageSize 10, a reply of fewer than 10 rows disables load more, and exactly 10
        // leaves it enabled.
        if(dataList.size()<pageSize){
            refreshLayout.setEnableLoadmore(false);
        }else{
            refreshLayout.setEnableLoadmore(true);
        }
    }
}
