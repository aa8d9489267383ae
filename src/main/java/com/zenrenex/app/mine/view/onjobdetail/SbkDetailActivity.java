/*
 * Shows a list of key/value detail rows for one record, identified by the socialSecurityId extra
 * that go() puts into the launching Intent. onCreate inflates the layout and binds views, then
 * initView reads the id, attaches an empty adapter and asks SbkDetailPresenter to load. The
 * presenter calls back onLoadDataListSuccess, which passes the returned rows to the adapter.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.mine.view.onjobdetail.adapter.GztDetailAdapter;
import com.zenrenex.app.mine.view.onjobdetail.callback.ISbkDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;
import com.zenrenex.app.mine.view.onjobdetail.presenter.SbkDetailPresenter;

public class SbkDetailActivity extends BaseActivity implements ISbkDetailView {

    @Bind(R.id.listView)
    ListView listView;
    private SbkDetailPresenter presenter;
    private GztDetailAdapter adapter;
    private String socialSecurityId;

    /**
     * The extra key must match the one read in initView; a null id is passed on unchecked.
     */
    public static void go(Context context, String socialSecurityId) {
        Intent starter = new Intent(context, SbkDetailActivity.class);
        starter.putExtra("socialSecurityId", socialSecurityId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbk_detail);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView uses listView.
        initView();
    }

    private void initView() {
        setTitle("社保详情");
        socialSecurityId = getIntent().getStringExtra("socialSecurityId");
        adapter = new GztDetailAdapter(mContext);
        // The adapter is attached before loading starts, so onLoadDataListSuccess always has an
        // adapter to fill.
        listView.setAdapter(adapter);
        presenter = new SbkDetailPresenter(mContext, this);
        presenter.loadDataList(socialSecurityId);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound listView field back to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataListSuccess(GztDetailBean data) {
        // The presenter only calls this with a non-null, non-empty list, so data.list can be read
        // directly; an empty result leaves the list blank.
        adapter.setDatas(data.list);
    }
}
