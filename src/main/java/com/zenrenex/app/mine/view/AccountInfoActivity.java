/*
 * Account screen that shows the logged-in user's phone number and opens the change-phone and
 * change-password screens. onCreate leaves at once when no user is logged in, before any view is
 * set up. Otherwise onResume reads the number from the user cached in AppData each time the screen
 * comes back to the front.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.mine.view.setting.ChangePhoneActivity;
import com.zenrenex.app.mine.view.setting.ChangePwdActivity;

/**
 * Describe: 账户信息：显示绑定的手机号，进入更换手机、修改密码
 */
public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone;

    public static void go(Context context) {
        Intent starter = new Intent(context, AccountInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 未登录时先去登录
        if (!userIsLogin(true)) {
            // Returning before setContentView leaves tvPhone unset, so none of the setup below
            // runs for a logged-out user.
            finish();
            return;
        }
        setContentView(R.layout.activity_account_info);
        setTitle("账户信息");
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        findViewById(R.id.rlChangePhone).setOnClickListener(this);
        findViewById(R.id.rlChangePwd).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 更换手机号后回到这里时显示新号码
        if (userIsLogin()) {
            tvPhone.setText(AppData.getInstance().getUser().telephone);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows register this listener, so any other id falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.rlChangePhone:
                ChangePhoneActivity.go(mContext);
                break;
            case R.id.rlChangePwd:
                ChangePwdActivity.go(mContext);
                break;
        }
    }
}
