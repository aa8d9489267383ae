/*
 * Shows a paged list of ZyztBean items for the logged-in user, with pull-to-refresh and load-more.
 * pageNum is the shared state: initView loads page 1, the refresh listener resets it to 1 and the
 * load-more listener increments it. Every request goes through loadData. onLoadDataListSuccess
 * reads pageNum to decide whether to replace or append the adapter's rows, and uses the result
 * size to decide whether more pages may exist.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.widget.MyListView;
import com.zenrenex.app.mine.callback.IZyztView;
import com.zenrenex.app.mine.model.ZyztBean;
import com.zenrenex.app.mine.presenter.ZyztPresenter;
import com.zenrenex.app.mine.view.adapter.ZyztAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ZyztActivity extends BaseActivity implements IZyztView {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.myListView)
    MyListView myListView;
    private ZyztAdapter adapter;
    private ZyztPresenter presenter;

    /**
     * A 1-based page index that is sent with every request and read again on success to choose
     * between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Sent to the server as the page size and compared against each result's size to detect the
     * last page.
     */
    private int pageSize = 10;

    public static void go(Context context) {
        Intent starter = new Intent(context, ZyztActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyzt);
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the first page request is already in flight when the listener is
        // attached.
        addListener();
    }

    private void initView() {
        setTitle("职业状态");
        adapter = new ZyztAdapter(mContext);
        myListView.setAdapter(adapter);

        presenter = new ZyztPresenter(mContext, this);
        loadData();
    }

    private void addListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before requesting it, for example from 1 to 2 after the
                // first page.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler replace the list instead of appending
                // to it.
                pageNum = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Page number and size are sent as strings, for example "1" and "10" for the first page.
        presenter.loadDataList(getLoginUserId(), pageNum + "", pageSize + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataListSuccess(List<ZyztBean> dataList) {
        // Page 1 comes from the initial load or a refresh, so its rows replace the list and the
        // refresh indicator is closed; later pages are appended and close the load-more indicator.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(true);
            adapter.setDatas(dataList);
        } else {
            adapter.addDatas(dataList);
            refreshLayout.finishLoadmore(true);
        }

        // A short page marks the end. With pageSize 10, receiving 7 rows disables load-more, while
        // exactly 10 keeps it enabled even if no rows remain.
        if (dataList.size() < pageSize) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }

}
