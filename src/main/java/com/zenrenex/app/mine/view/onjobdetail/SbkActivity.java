/*
 * Shows one page of the logged-in user's records, optionally filtered by start and end month, and
 * opens SbkDetailActivity for a tapped row. onCreate binds the views, initView creates the adapter
 * and presenter and loads, then addListener hooks up row taps. Every load goes through loadData,
 * which sends the shared pageNum, pageSize and month filters with the user id. The presenter
 * replies through onLoadDataListSuccess. Picking a month in either picker updates its label and
 * filter, resets pageNum to 1 and loads again.
 */
package com.zenrenex.app.mine.view.onjobdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.popup.DatePickerWindow;
import com.zenrenex.app.mine.callback.ISbkView;
import com.zenrenex.app.mine.presenter.SbkPresenter;
import com.zenrenex.app.mine.view.onjobdetail.adapter.SbkAdapter;
import com.zenrenex.app.mine.view.onjobdetail.model.SbkHomeBean;

public class SbkActivity extends BaseActivity implements ISbkView {

    @Bind(R.id.myListView)
    ListView myListView;
    @Bind(R.id.tvBeginTime)
    TextView tvBeginTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;

    private SbkAdapter adapter;
    /**
     * Page passed on each load; picking a month resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Null until a month is picked, so the first load sends null for both filters; afterwards each
     * holds year and month joined by a hyphen.
     */
    private String beginTime;
    private String endTime;
    private SbkPresenter presenter;

    public static void go(Context context) {
        Intent starter = new Intent(context, SbkActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_sbk, which must contain myListView, tvBeginTime and tvEndTime for the
        // bind call that follows.
        setContentView(R.layout.activity_sbk);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        setTitle("社保缴费");
        adapter = new SbkAdapter(mContext);
        myListView.setAdapter(adapter);

        // Must exist before loadData, which calls it directly.
        presenter = new SbkPresenter(mContext, this);
        loadData();
    }

    private void addListener() {
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the rows the adapter received from the latest load.
                SbkHomeBean.ListBean itemData = adapter.getItem(position);
                SbkDetailActivity.go(mContext,itemData.id);
            }
        });
    }

    private void loadData() {
        // The user id comes first, then pageNum 1 and pageSize 10 as "1" and "10", then the two
        // filters, null or year-month strings.
        presenter.loadDataList(getLoginUserId(), pageNum + "", pageSize + "", beginTime, endTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadDataListSuccess(SbkHomeBean data) {
        // Hands the response's list field to the adapter; nothing else from the bean is shown.
        adapter.setDatas(data.list);
    }

    @OnClick({R.id.tvBeginTime, R.id.tvEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBeginTime:

                DatePickerWindow beginTimePickerWindow = new DatePickerWindow(mContext,
                        new DatePickerWindow.CallBack() {
                            @Override
                            public void onSelect(String year, String month, String day) {
                                tvBeginTime.setText(year + "年" + month + "月");
                                beginTime = year + "-" + month;
                                pageNum = 1;
                                loadData();
                            }
                        });
                beginTimePickerWindow.setType(true, true, false);
                // Anchored at the bottom of the activity's window decor view, which requires
                // mContext to provide getWindow.
                beginTimePickerWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvEndTime:
                DatePickerWindow endTimePickerWindow = new DatePickerWindow(mContext,
                        new DatePickerWindow.CallBack() {
                            @Override
                            public void onSelect(String year, String month, String day) {
                                tvEndTime.setText(year + "年" + month + "月");
                                endTime = year + "-" + month;
                                pageNum = 1;
                                loadData();
                            }
                        });
                endTimePickerWindow.setType(true, true, false);
                endTimePickerWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }
}
