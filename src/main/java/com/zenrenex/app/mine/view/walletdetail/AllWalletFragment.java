/*
 * Lists wallet records for one fixed transferType in a pull-to-refresh list, ten rows per page.
 * After the activity is created, initView sets up the adapter and presenter and requests page 1.
 * addListener then links pull-down to reloading page 1 and pull-up to requesting the next page.
 * Each request sends the user id, transferType, pageNum and pageSize as strings. The presenter
 * replies through onLoadDataList, which either replaces or appends rows depending on pageNum.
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
import com.zenrenex.app.mine.view.adapter.AllWalletAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AllWalletFragment extends BaseFragment implements IAllWalletView {
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myListView)
    MyListView myListView;

    /**
     * A fixed filter sent with each request. The sibling fragments in this package differ mainly
     * in this value, their adapter and their layout.
     */
    private int transferType = -1;
    /**
     * Shared by refresh, load more and the reply handler. It must still hold the requested page
     * when the reply arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AllWalletAdapter adapter;
    private AllWalletPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        fragmentView = inflater.inflate(R.layout.fragment_all_wallet,null);
        ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first because it creates the presenter that the listeners' loadData calls
        // depend on.
        initView();
        addListener();
    }

    private void initView(){
        adapter = new AllWalletAdapter(mContext);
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
                // The page number goes up before the request is sent, so the reply handler sees
                // page 2, 3 and so on and appends instead of replacing.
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
        // Both finish calls run on every reply, whichever gesture started the request, so neither
        // indicator is left spinning.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        // Page 1 replaces the adapter's rows, and later pages add to them. dataList must not be
        // null, since size() is called on it below.
        if(pageNum==1){
            adapter.setDatas(dataList);
        }else{
            adapter.addDatas(dataList);
        }
        // A short page is taken to mean there is no more data. With pageSize 10, a reply of 7 rows
        // turns load more off, while 10 rows keeps it on.
        if(dataList.size()<pageSize){
            refreshLayout.setEnableLoadmore(false);
        }else{
            refreshLayout.setEnableLoadmore(true);
        }
    }
}
