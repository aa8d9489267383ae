/*
 * Shows the bank list that the presenter loads and hands the tapped bank back to the previous
 * screen as result data. onCreate binds the views, attaches an empty adapter, starts the query and
 * then installs the click listener. The presenter answers through onQueryAllBankListSuccess, which
 * fills the adapter, so taps only reach rows once that data has arrived.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.mine.callback.ISelectBankView;
import com.zenrenex.app.mine.model.CardsData;
import com.zenrenex.app.mine.presenter.SelectBankPresenter;
import com.zenrenex.app.mine.view.adapter.CardsAdapter;

import java.util.List;

public class SelectBankActivity extends BaseActivity implements ISelectBankView {

    @Bind(R.id.listView)
    ListView listView;

    private CardsAdapter adapter;
    private SelectBankPresenter presenter;

    public static void go(Context context) {
        Intent starter = new Intent(context, SelectBankActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Must follow setContentView so the list view exists; initView uses listView right after.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        setTitle("选择银行");
        adapter = new CardsAdapter(mContext);
        // Attached before the query, so the list stays empty until the success callback supplies
        // data.
        listView.setAdapter(adapter);
        presenter = new SelectBankPresenter(mContext, this);
        presenter.queryAllBankList();
    }

    private void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The position indexes the data set installed by onQueryAllBankListSuccess.
               CardsData itemData = adapter.getItem(position);
                String bankId = itemData.getId();
                String bankName = itemData.getBankName();
                int nums = itemData.getNums();
                Intent intent = new Intent();
                intent.setClass(mContext, AddCardActivity.class);
                intent.putExtra("bankId", bankId);
                intent.putExtra("bankName", bankName);
                intent.putExtra("nums", nums);
                // The previous screen reads bankId, bankName and nums from this result intent, and
                // finish returns to it at once.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onQueryAllBankListSuccess(List<CardsData> dataList) {
        // Replaces the adapter's data with the whole list from the presenter.
        adapter.setDatas(dataList);
    }
}
