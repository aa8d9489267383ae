/*
 * Lists the rows of one record picked in GjjActivity. go puts the record id into the Intent,
 * onCreate inflates and binds the layout, and initView reads the id back. initView then creates
 * the adapter and presenter and requests the rows, which onLoadDataListSuccess hands to the
 * adapter.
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
import com.zenrenex.app.mine.view.onjobdetail.callback.IGjjDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;
import com.zenrenex.app.mine.view.onjobdetail.presenter.GjjDetailPresenter;

public class GjjDetailActivity extends BaseActivity implements IGjjDetailView {

    @Bind(R.id.listView)
    ListView listView;

    private GztDetailAdapter adapter;
    private String accumulationFundId;
    private GjjDetailPresenter presenter;

    public static void go(Context context, String accumulationFundId) {
        Intent starter = new Intent(context, GjjDetailActivity.class);
        // The key must match the one read in initView; with a different key the id read back would
        // be null.
        starter.putExtra("accumulationFundId", accumulationFundId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjj_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("公积金详情");
        // Null if the activity was started without this extra; it is passed to the presenter as
        // is.
        accumulationFundId = getIntent().getStringExtra("accumulationFundId");

        // Uses the same adapter type as GztDetailActivity, and the presenter's callback delivers a
        // GztDetailBean whose list fills it.
        adapter = new GztDetailAdapter(mContext);
        listView.setAdapter(adapter);

        presenter = new GjjDetailPresenter(mContext, this);
        presenter.loadDataList(accumulationFundId);
    }

    @Override
    public void onLoadDataListSuccess(GztDetailBean data) {
        adapter.setDatas(data.list);
    }
}
