/*
 * Lets the user withdraw part of the cached balance to a chosen bank card, confirmed by a
 * verification code requested for an entered phone number. The card comes either from the launch
 * intent or from MyBankCardActivity's result, and refreshBankInfo reads both and sets bankId.
 * initView shows the balance and asks the presenter for the minimum amount. Clicks go through
 * onViewClicked, and confirm checks bankId and the amount before calling the presenter. On success
 * the callback subtracts the amount from the cached user balance and closes the screen.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.mine.callback.IWithdrawView;
import com.zenrenex.app.mine.model.BuyBackInfo;
import com.zenrenex.app.mine.presenter.WithdrawPresenter;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity implements IWithdrawView {

    @Bind(R.id.etInput)
    EditText etInput;
    @Bind(R.id.tvNote)
    TextView tvNote;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.ivIcon)
    ImageView ivIcon;
    @Bind(R.id.tvBankName)
    TextView tvBankName;
    @Bind(R.id.tvBankNum)
    TextView tvBankNum;
    @Bind(R.id.rlSelectCard)
    RelativeLayout rlSelectCard;
    @Bind(R.id.tvBalance)
    TextView tvBalance;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    private WithdrawPresenter presenter;
    /**
     * Request code for picking a card; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Empty until refreshBankInfo reads a card; confirm stops with a toast while it is empty.
     */
    private String bankId;
    /**
     * Set by confirm and read later by onWithdrawalsSuccess, so it holds the amount from the most
     * recent confirm attempt.
     */
    private String money;

    public static void go(Context context) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        context.startActivity(starter);
    }

    /**
     * Wraps the card in a Bundle under the key bundle, holding it under bankInfo, which is the
     * shape refreshBankInfo expects.
     */
    public static void go(Context context, BuyBackInfo bankInfo) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("bankInfo",bankInfo);
        starter.putExtra("bundle",bundle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    initView();
    }

    private void initView() {
        setTitle("提现");
        // The plain go overload carries no bundle, so the card row stays blank and bankId empty
        // until a card is picked.
        refreshBankInfo(getIntent());
        String balance = AppData.getInstance().getUser().balance;
        // Reads the balance cached in AppData, the same field onWithdrawalsSuccess later lowers.
        tvBalance.setText(String.format("可提现%s元",MathUtil.priceForAppWithSign(balance)));
        presenter=new WithdrawPresenter(mContext,this);
        // The minimum arrives later through onSelectMinMoneySuccess, which fills tvNote.
        presenter.selectMinMoney();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSelectMinMoneySuccess(String minMoney) {
tvNote.setText(String.format("备注: 满%s元可提现", MathUtil.priceForAppWithSign(minMoney)));
    }

    @Override
    public void onWithdrawalsSuccess() {
        // 余额减去提现金额（我的、钱包和本页都显示 User.balance）
        User user = AppData.getInstance().getUser();
        // For example, if the two-decimal balance is 100.50 and money is 30, BigDecimal
        // subtraction gives 70.50, stored as the string "70.50".
        user.balance = new BigDecimal(MathUtil.stringKeep2Decimal(user.balance)).subtract(new BigDecimal(money)).toPlainString();
        AppData.getInstance().setUser(user);
finish();
    }

    @OnClick({R.id.rlSelectCard, R.id.tvAllMoney, R.id.tvConfirm,R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSelectCard:
                Intent intent = new Intent(this, MyBankCardActivity.class);
                // The picked card comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tvAllMoney:
                String balance = AppData.getInstance().getUser().balance;
                // Only fills the amount field with the whole balance at two decimals; the
                // withdrawal still needs a confirm click.
                etInput.setText(MathUtil.stringKeep2Decimal(balance));
                break;
            case R.id.tvConfirm:
                confirm();
                break;
            case R.id.tv_code:
                // A code is requested only when the phone field is non-empty.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    presenter.queryAppReceiveValidateCode(et_phone.getText().toString(), "7");
                }
                break;
        }
    }

    private void confirm() {
        // Stored in the field before validation so onWithdrawalsSuccess can subtract it, and
        // trimmed so surrounding spaces do not reach the request.
        money = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(bankId)) {
            showToast("银行卡不能为空");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            showToast("提现金额不能为空");
            return;
        }
        // With the code field empty, no request is sent and no message is shown.
        if (!StringUtils.isEmpty(et_code.getText().toString())) {
            presenter.withdrawals(bankId, money, getLoginUserId(),et_code.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled pick normally delivers null data, which
        // refreshBankInfo ignores.
        switch (requestCode) {
            case REQUEST_CODE:
                refreshBankInfo(data);
                break;
        }
    }

    private void refreshBankInfo(Intent data) {
        if (data != null) {
            // Without a bundle the card row and bankId stay as they were.
            Bundle bundle=data.getBundleExtra("bundle");
            if (bundle == null) {
                return;
            }
            BuyBackInfo info= (BuyBackInfo) bundle.get("bankInfo");
            if (info != null) {
                ImageManager.Load(info.bankIcon, ivIcon);
                tvBankName.setText(info.bankName);
                String bankNum = info.bankCard;
                // Keeps the last four characters: for example, card 6222001234567890 gives 7890
                // and the label 尾号7890储蓄卡. bankCard must be non-null and at least four characters
                // long.
                String num=bankNum.substring(bankNum.length()-4,bankNum.length());
                tvBankNum.setText(String.format("尾号%s储蓄卡",num));
                // Set last, so bankId only becomes non-empty after the card details have been
                // shown.
                bankId=info.id+"";
            }
        }
    }
}
