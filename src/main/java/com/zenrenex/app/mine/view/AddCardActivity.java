/*
 * Screen for adding a bank card: the user picks a bank in SelectBankActivity, types a name and
 * card number, and saves through AddCardPresenter. The chosen bank's ID and name come back via
 * onActivityResult and are kept in fields until save sends them with the logged-in user's ID. When
 * the presenter reports success, the screen returns RESULT_OK to its caller and closes.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.mine.callback.IAddCardView;
import com.zenrenex.app.mine.presenter.AddCardPresenter;

public class AddCardActivity extends BaseActivity implements IAddCardView {
    /**
     * Request code for the bank picker; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE =0;
    @Bind(R.id.rlSelectBank)
    RelativeLayout rlSelectBank;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.etName)
    TextView etName;
    @Bind(R.id.etBankNum)
    EditText etBankNum;
    @Bind(R.id.tvSave)
    TextView tvSave;

    /**
     * Both stay null until the picker returns data, and save passes bankId on as it is.
     */
    private String bankId,bankName;
    private AddCardPresenter presenter;

    public static void go(Context context) {
        Intent starter = new Intent(context, AddCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("添加银行卡");
        presenter=new AddCardPresenter(mContext,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rlSelectBank, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSelectBank:
                Intent intent=new Intent(this,SelectBankActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void save() {
        String userName=etName.getText().toString().trim();
        String bankCard=etBankNum.getText().toString().trim();
        // Both texts are trimmed and sent to addCard in the order user ID, bank ID, card number,
        // name.
        presenter.addCard(getLoginUserId(),bankId,bankCard,userName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case REQUEST_CODE:
                // The result is taken whenever data is present, whatever resultCode says; with no
                // data, the earlier choice and its label stay as they were.
                if(data!=null){
                    bankId=data.getStringExtra("bankId");
                    bankName=data.getStringExtra("bankName");
                    tvBankName.setText(bankName);
                }
                break;
        }
    }

    @Override
    public void onAddCardSuccess() {
        // RESULT_OK reaches a caller only if it started this screen for a result; go() uses plain
        // startActivity.
        setResult(RESULT_OK);
        finish();
    }
}
