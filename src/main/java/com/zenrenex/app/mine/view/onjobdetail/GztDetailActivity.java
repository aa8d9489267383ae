/*
 * Lists the detail rows for one record chosen in GztActivity. go stores the record's id and type
 * as Intent extras, and onCreate inflates and binds the layout. initView reads both extras,
 * creates the adapter and presenter and requests the rows with them. onLoadDataListSuccess then
 * hands the returned list to the adapter.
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
import com.zenrenex.app.mine.view.onjobdetail.callback.IGztDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;
import com.zenrenex.app.mine.view.onjobdetail.presenter.GztDetailPresenter;

public class GztDetailActivity extends BaseActivity implements IGztDetailView {


    @Bind(R.id.listView)
    ListView listView;

    private String id;
    private String type;
    private GztDetailAdapter adapter;
    private GztDetailPresenter presenter;

    public static void go(Context context, String id, String type) {
        Intent starter = new Intent(context, GztDetailActivity.class);
        // These two keys must match those read in initView, or the presenter would receive null
        // for that value.
        starter.putExtra("id", id);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gzt_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("工资详情");
        // Either value is null if the activity was started without its extra; both go to the
        // presenter unchanged.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        adapter = new GztDetailAdapter(mContext);
        listView.setAdapter(adapter);

        presenter = new GztDetailPresenter(mContext, this);
        // Rows come back through onLoadDataListSuccess, which is how the presenter reaches this
        // view through IGztDetailView.
        presenter.loadDataList(id, type);
    }

    @Override
    public void onLoadDataListSuccess(GztDetailBean data) {
        adapter.setDatas(data.list);
    }
}
