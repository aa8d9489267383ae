/*
 * Lets the signed-in user change the password. save checks the three fields and, when they pass,
 * sends them to ChangePwdPresenter. When onModifyPwdSuccess is called, the user is logged out and
 * the screen closes.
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
import com.zenrenex.app.common.security.CryptionUtil;
import com.zenrenex.app.mine.callback.IChangePwdView;
import com.zenrenex.app.mine.presenter.ChangePwdPresenter;

/**
 * Describe: 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements IChangePwdView {

    @Bind(R.id.etOldPwd)
    EditText etOldPwd;
    @Bind(R.id.etNewPwd)
    EditText etNewPwd;
    @Bind(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    @Bind(R.id.tvSave)
    TextView tvSave;

    private ChangePwdPresenter presenter;

    public static void go(Context context) {
        Intent starter = new Intent(context, ChangePwdActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("修改密码");
        presenter = new ChangePwdPresenter(mContext, this);
    }

    @OnClick(R.id.tvSave)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                save();
                break;
        }
    }
    /**
     * 原密码、新密码、确认密码
     */
    private void save() {
        // All three values are trimmed, so leading or trailing spaces typed by the user are not
        // part of what is checked or sent.
        String oldPassword = etOldPwd.getText().toString().trim();
        String newPassword = etNewPwd.getText().toString().trim();
        String determinePassword = etConfirmPwd.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure, so only one toast shows.
        // For example, with the old password filled and the new and confirm fields empty, only the
        // new-password message appears.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("原密码不能为空");
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast("新密码不能为空");
        } else if (TextUtils.isEmpty(determinePassword)) {
            showToast("确认密码不能为空");
        } else if (!newPassword.equals(determinePassword)) {
            showToast("新密码与确认密码不同,请保证相同");
        } else {
            // Each value is passed through CryptionUtil.des3 before it goes to the presenter, so
            // the presenter gets only the des3 results, not the typed text.
            presenter.modifyPassword(getLoginUserId(), CryptionUtil.des3(oldPassword), CryptionUtil.des3(newPassword), CryptionUtil.des3(determinePassword));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onModifyPwdSuccess() {
        showToast("修改密码成功");
        // After a successful change the user is logged out, and then this screen closes.
        logOut();
        finish();
    }
}
