/*
 * This is the settings screen. It shows the app version and a new-version badge, and it opens
 * account info, the about and agreement web pages, or version info, or logs the user out after
 * confirmation. initView sets the badge and log-out visibility once, at creation, from
 * Constants.updateType and userIsLogin. Taps all go through onViewClicked, which branches on the
 * view id.
 */
package com.zenrenex.app.mine.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.api.URLs;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.utils.AppInfoUtils;
import com.zenrenex.app.common.view.CommonWebActivity;
import com.zenrenex.app.common.widget.CustomDialog;
import com.zenrenex.app.mine.view.AccountInfoActivity;
import com.zenrenex.app.other.callback.ISystemContentView;
import com.zenrenex.app.other.model.CommonProtocolBean;

/**
 * Describe: 设置
 */
public class SettingActivity extends BaseActivity implements ISystemContentView {

    @Bind(R.id.ivNewVersion)
    ImageView ivNewVersion;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.tvLogOut)
    TextView tvLogOut;

    public static void go(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 有新版本:ivNewVersion显示，否则不显示
     */
    private void initView() {
        setTitle("设置");
        tvVersion.setText(AppInfoUtils.getVersionName(mContext));
        // Any value other than -1 shows the badge. The check runs only in initView, so a change to
        // updateType while the screen is open shows only when the screen is created again.
        if (Constants.updateType != -1) {
            ivNewVersion.setVisibility(View.VISIBLE);
        } else {
            ivNewVersion.setVisibility(View.GONE);
        }
        // 退出登录:登录状态tvLogOut_显示，否则不显示
        if (userIsLogin()) {
            tvLogOut.setVisibility(View.VISIBLE);
        } else {
            tvLogOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rlAccountInfo, R.id.rlAboutUs, R.id.rlUserAgreements, R.id.rlNewVersion, R.id.tvLogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAccountInfo:
                AccountInfoActivity.go(mContext);
                break;
            case R.id.rlAboutUs:
                // Each web row opens CommonWebActivity with a title and a URL made of
                // URLs.COMMON_WEB_URL plus a fixed page name.
                CommonWebActivity.go(mContext, "关于我们", URLs.COMMON_WEB_URL + "aboutUs");
                break;
            case R.id.rlUserAgreements:
                CommonWebActivity.go(mContext, "用户协议", URLs.COMMON_WEB_URL + "userAagreement");
                break;
            case R.id.rlNewVersion:
                VersionInfoActivity.go(mContext);
                break;
            // The dialog gets two listeners: the first has an empty body, and only the second runs
            // the log-out steps.
            case R.id.tvLogOut:
                // 点击确定退出登录
                CustomDialog dialog = new CustomDialog(mContext, v -> {
                }, v -> {
                    // The button is hidden first, then logOut ends the session, then the screen
                    // closes.
                    tvLogOut.setVisibility(View.GONE);
                    logOut();
                    finish();
                }, "是否确定退出", "", "取消", "确定", true);
                dialog.show();
                break;
        }
    }

    @Override
    public void onQuerySystemContentSuccess(CommonProtocolBean data) {
        // The bean's content is passed where the other calls pass a URL.
        CommonWebActivity.go(mContext, data.title, data.content);
    }
}
