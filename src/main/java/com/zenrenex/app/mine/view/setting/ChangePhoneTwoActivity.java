/*
 * This is the second step of changing the phone number: the user enters a new number, asks for a
 * code sent to it and taps save. save has ValidateCodePresenter check the code with request type
 * "5". Only when that check reports success does onQueryAppMobileValidateSuccess check the
 * number's format and ask ChangePhoneTwoPresenter to change it for the signed-in user. On
 * onChangeTelephoneSuccess the new number is written into the cached User and the screen closes.
 * The two presenters report back to this one activity through separate callback interfaces.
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
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.common.utils.TimerCount;
import com.zenrenex.app.mine.callback.IChangePhoneTwoView;
import com.zenrenex.app.mine.presenter.ChangePhoneTwoPresenter;
import com.zenrenex.app.other.callback.IValidateCodeView;
import com.zenrenex.app.other.presenter.ValidateCodePresenter;

/**
 * Describe: 更换手机—》验证原手机号后—》更换新手机界面
 */
public class ChangePhoneTwoActivity extends BaseActivity implements IValidateCodeView, IChangePhoneTwoView {

    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvGetCode)
    TextView tvGetCode;

    private ChangePhoneTwoPresenter presenter;
    private ValidateCodePresenter validateCodePresenter;
    private TimerCount timer;

    public static void go(Context context) {
        Intent starter = new Intent(context, ChangePhoneTwoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_two);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("更换手机");
        presenter = new ChangePhoneTwoPresenter(mContext,this);
        validateCodePresenter = new ValidateCodePresenter(mContext, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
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

    /**
     * 获取验证码
     */
    private void getCode() {
        // Unlike the first step, the number here is typed by the user, so empty or malformed input
        // is rejected before any request is made.
        String phone = etPhone.getText().toString().trim();
        String type = "5";
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
        } else {
            validateCodePresenter.queryAppReceiveValidateCode(phone, type);
        }
    }

    /**
     * 保存
     */
    private void save() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String type = "5";
        validateCodePresenter.queryAppMobileValidate(phone,type,code);
    }

    @Override
    public void onReceiveCodeSuccess() {
        timer = new TimerCount(60000, 1000, tvGetCode);
        timer.start();
    }

    /**
     * 验证通过
     */
    @Override
    public void onQueryAppMobileValidateSuccess() {
        // The number is read again from etPhone when the callback fires. An edit made between
        // tapping save and this callback is what gets checked and sent.
        String phone = etPhone.getText().toString().trim();
        //验证手机号
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式不对");
        } else {
            // getLoginUserId names whose number changes. The new value is passed as typed, after
            // trimming.
            presenter.changeTelephone(getLoginUserId(), phone);
        }
    }

    @Override
    public void onChangeTelephoneSuccess() {
        showToast("更换手机号成功");
        // Reads the cached User, sets its telephone to the trimmed field text and stores it back,
        // so later reads of AppData's user see the new number.
        User user = AppData.getInstance().getUser();
        user.telephone = etPhone.getText().toString().trim();
        AppData.getInstance().setUser(user);
        finish();
    }
}
