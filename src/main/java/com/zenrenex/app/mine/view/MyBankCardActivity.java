/*
 * Lists the user's bank cards and lets the user add one or, when the screen was opened for a
 * result, pick one. onCreate loads the list through the presenter and onQueryUserCardListSuccess
 * puts it into the adapter; a successful return from AddCardActivity loads it again. A tap returns
 * the chosen card in the "bundle" extra only when a caller is waiting for a result, and otherwise
 * does nothing.
 */
package com.zenrenex.app.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.mine.callback.IMybankCardView;
import com.zenrenex.app.mine.model.BuyBackInfo;
import com.zenrenex.app.mine.presenter.MyBankCardPresenter;
import com.zenrenex.app.mine.view.adapter.BuyBackAdapter;

import java.util.List;

/**
 * 我的银行卡：列表（左滑删除），右上角添加；为结果打开时（提现选卡）点一张卡即返回它
 */
public class MyBankCardActivity extends BaseActivity implements IMybankCardView {

    /** 添加银行卡的请求码 */
    private static final int REQUEST_ADD = 1;
    private BuyBackAdapter adapter;
    private MyBankCardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        setTitle("我的银行卡");
        setRightTitle("添加");
        findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddCardActivity.class), REQUEST_ADD);
            }
        });
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new BuyBackAdapter(mContext, true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCallingActivity is non-null only when this screen was started with
                // startActivityForResult, so plain browsing ignores taps.
                if (getCallingActivity() != null) {
                    // WithdrawActivity 从 "bundle" 里的 "bankInfo" 取卡
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankInfo", adapter.getProduct(position));
                    // RESULT_OK together with the card lets the caller tell a choice apart from
                    // backing out, which leaves the result cancelled.
                    setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                    finish();
                }
            }
        });
        presenter = new MyBankCardPresenter(mContext, this);
        presenter.queryUserCardList(getLoginUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add screen reloads the list; cancelling the add leaves the
        // list as it was.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            presenter.queryUserCardList(getLoginUserId());
        }
    }

    @Override
    public void onQueryUserCardListSuccess(List<BuyBackInfo> list) {
        adapter.refreshData(list);
    }
}
