/*
 * Runs the first step of registration: phone number, SMS code, password and agreement checkbox.
 * Get-code requests a code with type "1" through RegisterPresenter and starts a 60-second
 * countdown when it arrives. Next checks the phone and code locally, then asks the presenter to
 * validate the code. Only on the success callback are phone, password and checkbox checked. If
 * they pass, the screen closes and RegisterTwoActivity opens with the password, the phone, and the
 * token and type from this screen's launch intent.
 */
package com.zenrenex.app.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.api.URLs;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.TimerCount;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.other.callback.IRegisterView;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.zenrenex.app.other.presenter.RegisterPresenter;

/**
 * description：注册页面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView {


    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.etPwd)
    EditText etPwd;

    private RegisterPresenter presenter;
    /**
     * Copied from the launch intent and handed on unchanged to the second step. go() sets no
     * extras, so both are null when the screen is opened that way.
     */
    private String token;
    private String type;
    private TimerCount timerCount;

    public static void go(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("注册");

        if (getIntent() != null) {
            // getStringExtra yields null for an absent key, so the guard on getIntent does not
            // make these non-null.
            token = getIntent().getStringExtra("token");
            type = getIntent().getStringExtra("type");
        }

        presenter = new RegisterPresenter(mContext, this);
    }

    @OnClick({R.id.tvGetCode, R.id.tvLogin, R.id.tvRegisterProtocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:

                getCode();

                break;
            case R.id.tvLogin:

                doNext();
                break;

            case R.id.tvRegisterProtocol://注册协议

                // The page address is the common web base URL plus a fixed page name.
                CommonWebActivity.go(mContext, "注册协议", URLs.COMMON_WEB_URL + "theRegistrationAgreement");

                break;
        }
    }


    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // Type "1" is used both to request and to validate the code on this screen, while the
        // phone-code login screen uses "6".
        String type = "1";
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
            return;
        }
        //获取验证码
        presenter.queryAppReceiveValidateCode(phone, type);
    }

    private void doNext() {

        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String type = "1";

        if(TextUtils.isEmpty(phone)){
            showToast("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(code)){
            showToast("验证码不能为空");
            return;
        }

        // Password and checkbox are checked later, after the code has been validated.
        presenter.queryAppMobileValidate(phone, type, code);
    }

    @Override
    public void onQuerySystemContentSuccess(CommonProtocolBean data) {
        // Shows the returned title and content in the shared web screen.
        CommonWebActivity.go(mContext, data.title, data.content);
    }

    @Override
    public void onReceiveCodeSuccess() {

        // 60000 ms in 1000 ms ticks gives a 60-step countdown on tvGetCode.
        timerCount = new TimerCount(60000, 1000, tvGetCode);
        timerCount.start();
    }

    @Override
    public void onQueryAppMobileValidateSuccess() {

        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        // The agreement must be ticked before moving on, even after the code has been accepted.
        if (!checkbox.isChecked()) {
            showToast("未选中注册协议");
            return;
        }
        //验证码校验成功。跳转注册二页面

        finish();
        // finish only marks this screen for closing, so mContext can still start the next one. The
        // password goes to the next step as typed; encryption happens there.
        RegisterTwoActivity.go(mContext, pwd, phone, token, type);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a code has been received.
        if (timerCount != null) {
            timerCount.cancel();
        }
    }
}
