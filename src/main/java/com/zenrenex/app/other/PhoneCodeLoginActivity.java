/*
 * Runs a login by SMS code. Asking for a code first checks the phone number locally, then requests
 * it through ValidateCodePresenter with type "6"; the success callback starts a 60-second
 * countdown on the get-code view. Pressing login sends the phone and code to the same presenter
 * for checking. Only when that check reports success does PhoneCodeLoginPresenter log in with the
 * phone in the field. A successful login sets result code 100 and closes the screen, and
 * destroying the screen cancels any running countdown.
 */
package com.zenrenex.app.other;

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
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.TimerCount;
import com.zenrenex.app.other.callback.IPhoneCodeLoginView;
import com.zenrenex.app.other.callback.IValidateCodeView;
import com.zenrenex.app.other.presenter.PhoneCodeLoginPresenter;
import com.zenrenex.app.other.presenter.ValidateCodePresenter;

public class PhoneCodeLoginActivity extends BaseActivity implements IValidateCodeView, IPhoneCodeLoginView {

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.tvLogin)
    TextView tvLogin;

    private ValidateCodePresenter validateCodePresenter;

    private PhoneCodeLoginPresenter presenter;

    private TimerCount timerCount;

    public static void go(Context context) {
        Intent intent = new Intent(context, PhoneCodeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code_login);
        // Binding needs the layout set first, or the required-view lookups fail.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("手机验证登录");

        // Both presenters get this activity as their view, so their success callbacks arrive in
        // the methods below.
        presenter = new PhoneCodeLoginPresenter(mContext, this);
        validateCodePresenter = new ValidateCodePresenter(mContext, this);
    }

    @OnClick({R.id.tvGetCode, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode://获取验证码

                getCode();

                break;
            case R.id.tvLogin://登录

                login();

                break;
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // The same type "6" is sent again when the code is checked in login.
        String type = "6";
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
            return;
        }
        // The countdown starts only from onReceiveCodeSuccess, not here, so a failed request
        // leaves the button as it was.
        validateCodePresenter.queryAppReceiveValidateCode(phone, type);
    }

    private void login() {

        String phone = etPhone.getText().toString().trim();

        String code = etCode.getText().toString().trim();

        String type = "6";

        validateCodePresenter.queryAppMobileValidate(phone, type, code);
    }

    @Override
    public void onReceiveCodeSuccess() {

        // 60000 ms in 1000 ms ticks gives a 60-step countdown on tvGetCode. Each received code
        // assigns a new timer to the field.
        timerCount = new TimerCount(60000, 1000, tvGetCode);
        timerCount.start();
    }

    @Override
    public void onQueryAppMobileValidateSuccess() {

        //验证码校验成功。请求登录

        String phone = etPhone.getText().toString().trim();
        // The phone is read from the field again when the callback runs, rather than kept from the
        // validation call.
        presenter.phoneLoing(phone);
    }

    @Override
    public void onLoginSuccess() {
        // Only this path sets result code 100, so the caller can tell a successful login from a
        // plain back press.
        setResult(100);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerCount stays null until a code has been received, hence the check.
        if (timerCount != null) {
            timerCount.cancel();
        }
    }
}
