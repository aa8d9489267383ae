/*
 * This is the first step of changing the phone number. The screen shows the signed-in user's
 * current number, sends a code to it and checks the code the user types before opening
 * ChangePhoneTwoActivity. Both taps go through onViewClicked to getCode or doNext, and each hands
 * the number and request type "4" to ValidateCodePresenter. The presenter reports back through
 * onReceiveCodeSuccess and onQueryAppMobileValidateSuccess. The timer field is only set after a
 * code is sent, so onDestroy checks it for null.
 */
package com.zenrenex.app.mine.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.TimerCount;
import com.zenrenex.app.other.callback.IValidateCodeView;
import com.zenrenex.app.other.presenter.ValidateCodePresenter;

/**
 * Describe: 更换手机—》验证原手机号
 */
public class ChangePhoneActivity extends BaseActivity implements IValidateCodeView {

    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.tvNext)
    TextView tvNext;

    private ValidateCodePresenter validateCodePresenter;
    private TimerCount timer;

    public static void go(Context context) {
        Intent starter = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("更换手机");
        // The number comes from the stored user rather than from input, so the checks in getCode
        // only reject a stored value that is empty or malformed.
        tvPhone.setText(AppData.getInstance().getUser().telephone);
        // The presenter is given this activity as its view, which is how the two success callbacks
        // below get called.
        validateCodePresenter = new ValidateCodePresenter(mContext, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvGetCode, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvNext:
                doNext();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = tvPhone.getText().toString().trim();
        String type = "4";
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
        } else {
            validateCodePresenter.queryAppReceiveValidateCode(phone, type);
        }
    }

    /**
     * 下一步
     */
    private void doNext() {
        String phone = tvPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String type = "4";
        // No local check is made on the code here. Whether the user moves on rests on the
        // presenter calling onQueryAppMobileValidateSuccess.
        validateCodePresenter.queryAppMobileValidate(phone, type, code);
    }

    @Override
    public void onReceiveCodeSuccess() {
        // A new timer is made on each successful send. It is given 60000 ms in total, 1000 ms
        // steps and tvGetCode, the button that asked for the code.
        timer = new TimerCount(60000, 1000, tvGetCode);
        timer.start();
    }

    /**
     * 已验证原手机
     */
    @Override
    public void onQueryAppMobileValidateSuccess() {
        // Opens the second step. This screen stays open underneath it.
        ChangePhoneTwoActivity.go(mContext);
    }
}
