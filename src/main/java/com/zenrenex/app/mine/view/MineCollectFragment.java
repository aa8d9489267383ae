/*
 * Shows the user's collected positions as a paged list with pull-to-refresh and load-more, and
 * opens a position's detail screen when an item is tapped. Requests go through
 * MineCollectPresenter with page number, page size, a fixed type and the user ID as strings.
 * onLoadDataListSuccess fills or extends the adapter and records the page reached. onFinish closes
 * the active indicator and rewinds pageNum to that page.
 */
package com.zenrenex.app.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.home.view.ZpDetailActivity;
import com.zenrenex.app.mine.callback.IMinejobApplyView;
import com.zenrenex.app.mine.model.MyWorkBean;
import com.zenrenex.app.mine.presenter.MineCollectPresenter;
import com.zenrenex.app.mine.view.adapter.MineCollectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MineCollectFragment extends BaseFragment implements IMinejobApplyView{
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.myListView)
    MyListView myListView;

    private MineCollectAdapter adapter;
    private MineCollectPresenter presenter;
    private int pageNum=1;
    // The last page that reached the list; a failed request goes back to it.
    private int loadedPageNum=1;
    private int pageSize=10;
    /**
     * Fixed type code sent with every request; the fragment never changes it.
     */
    private int type=2;//收藏
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and kept in BaseFragment's fragmentView, then bound.
        fragmentView=inflater.inflate(R.layout.fragment_mine_collect,null);
        ButterKnife.bind(this,fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        addListener();
    }

    private void initView() {
        adapter=new MineCollectAdapter(mContext);
        myListView.setAdapter(adapter);
        presenter=new MineCollectPresenter(mContext,this);
        // The first page is requested as soon as the views and presenter exist, with pageNum at
        // its initial 1.
        queryDataList();
    }

    private void addListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
                queryDataList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request. If that request fails, onFinish steps it back: with
                // pages 1 and 2 shown, load-more asks for 3, and a failure returns pageNum to 2 so
                // the next pull asks for 3 again.
                pageNum++;
                queryDataList();
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's item comes from the adapter by list position, and its
                // positionId is passed to ZpDetailActivity as a string.
                MyWorkBean.ListBean itemData=adapter.getItem(position);
                ZpDetailActivity.go(mContext,""+itemData.positionId);
            }
        });
    }

    private void queryDataList() {
        presenter.queryDataList(""+pageNum,""+pageSize,""+type,getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Closes only the indicator matching the current page, with false marking it unsuccessful.
     * Page 1 means refresh, and any other page means load-more. pageNum then goes back to the
     * last page shown, so a failed page is asked for again.
     */
    @Override
    public void onFinish() {
        if(pageNum==1){
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadmore(false);
        }
        pageNum=loadedPageNum;
    }

    @Override
    public void onLoadDataListSuccess(List<MyWorkBean.ListBean> dataList) {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadmore(true);
        // Recording the page here is what lets onFinish rewind to it; a successful refresh resets
        // it to 1.
        loadedPageNum=pageNum;
        if(pageNum==1){
            adapter.setDatas(dataList);
        }else{
            adapter.addDatas(dataList);
        }

        // Fewer than pageSize items, e.g. 4 of 10, means no more pages, so load-more stays off
        // until a full page comes back.
        if(dataList.size()<pageSize){
            refreshLayout.setEnableLoadmore(false);
        }else{
            refreshLayout.setEnableLoadmore(true);
        }
    }
}
