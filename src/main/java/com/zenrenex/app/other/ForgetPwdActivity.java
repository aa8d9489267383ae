/*
 * Resets a forgotten login password in two server round trips driven by presenter callbacks. A tap
 * on the get-code view checks the phone locally and asks ValidateCodePresenter to send a code; its
 * success starts a 60-second countdown on that view. A tap on save has the server check the phone
 * and code first, and only in onQueryAppMobileValidateSuccess are the two new passwords compared
 * and sent through ForgetPwdPresenter, whose success closes the screen.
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
import com.zenrenex.app.common.security.CryptionUtil;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.TimerCount;
import com.zenrenex.app.other.callback.IForgetPwdView;
import com.zenrenex.app.other.callback.IValidateCodeView;
import com.zenrenex.app.other.presenter.ForgetPwdPresenter;
import com.zenrenex.app.other.presenter.ValidateCodePresenter;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity implements IValidateCodeView, IForgetPwdView {


    @Bind(R.id.tvGetCode)
    TextView tvGetCode;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.etPhone)
    TextView etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etNewPwd)
    EditText etNewPwd;
    @Bind(R.id.etConfirmPwd)
    EditText etConfirmPwd;


    private ForgetPwdPresenter presenter;
    private ValidateCodePresenter validateCodePresenter;
    /**
     * Stays null until a code has been sent, which is why onDestroy checks it before cancelling.
     */
    private TimerCount timer;

    /**
     * The phone travels as the "phone" extra and is read back in initView to prefill the phone
     * view.
     */
    public static void go(Context context, String phone) {
        Intent starter = new Intent(context, ForgetPwdActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding has to follow setContentView and come before initView, which writes to etPhone.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("忘记登录密码");
        String phone = getIntent().getStringExtra("phone");
        etPhone.setText(phone);
        presenter = new ForgetPwdPresenter(mContext, this);
        validateCodePresenter = new ValidateCodePresenter(mContext, this);
    }


    @OnClick({R.id.tvGetCode, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // The same request type literal is used in getCode and save, so both steps refer to the
        // same kind of code.
        String type = "2";
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
        } else {
            validateCodePresenter.queryAppReceiveValidateCode(phone, type);
        }
    }

    private void save() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String type = "2";
        // No local check of phone or code happens here; the server's validation decides, and the
        // new passwords are only read once it succeeds.
        validateCodePresenter.queryAppMobileValidate(phone, type, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown that writes to tvGetCode before that view is unbound
        // below.
        if (timer != null) {
            timer.cancel();
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void onReceiveCodeSuccess() {
        // 60 * 1000 ms in total with a 1000 ms step gives 60 one-second ticks shown on tvGetCode.
        timer = new TimerCount(60 * 1000, 1000, tvGetCode);
        timer.start();
    }

    @Override
    public void onQueryAppMobileValidateSuccess() {
        String telephone = etPhone.getText().toString().trim();
        String pwd = etNewPwd.getText().toString().trim();
        String confirm_pwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("新密码不能为空");
        } else if (!pwd.equals(confirm_pwd)) {
            showToast("新密码与确认密码不一样");
        } else {
            // Both values are passed through CryptionUtil.des3 separately even though they are
            // equal at this point.
            presenter.forgetPassword(telephone, CryptionUtil.des3(pwd), CryptionUtil.des3(confirm_pwd));
        }
    }

    @Override
    public void onChangePwdSuccess() {
        showToast("密码修改成功");
        finish();
    }
}
