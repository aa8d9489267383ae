/*
 * The "mine" tab: shows the cached user's avatar, name and balance, or a login entry when nobody
 * is logged in, and routes taps on its rows to the matching screens. onCreateView looks up the
 * views and registers this fragment as the click listener for the login entry and for every id in
 * ROWS. showUser reads the user from AppData whenever the tab becomes visible, through onResume or
 * onHiddenChanged, and onClick requires login for every row except settings.
 */
package com.zenrenex.app.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseFragment;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.mine.view.onjobdetail.GjjActivity;
import com.zenrenex.app.mine.view.onjobdetail.GztActivity;
import com.zenrenex.app.mine.view.onjobdetail.SbkActivity;
import com.zenrenex.app.mine.view.onjobdetail.ZyztActivity;
import com.zenrenex.app.mine.view.setting.SettingActivity;

/**
 * 我的：登录用户的头像、昵称和余额（未登录时是登录入口），以及我的各个页面的入口
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /** 各页面入口的行 */
    private static final int[] ROWS = {R.id.tvProfile, R.id.tvWallet, R.id.tvBankCard, R.id.tvWithdraw,
            R.id.tvRecommend, R.id.tvCollect, R.id.tvReturnMoney, R.id.tvZyzt, R.id.tvGzt, R.id.tvGjj,
            R.id.tvSbk, R.id.tvSetting};

    private View llUser;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvBalance;
    private TextView tvLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_mine, container, false);
        llUser = findViewById(R.id.llUser);
        ivHead = (ImageView) findViewById(R.id.ivHead);
        tvName = (TextView) findViewById(R.id.tvName);
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(this);
        // Each id in ROWS must exist in fragment_mine and have a case in onClick; an id added here
        // without a case is clickable but does nothing.
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * 显示当前用户（登录、退出、修改资料之后回到这里时都会刷新）
     */
    private void showUser() {
        User user = AppData.getInstance().getUser();
        // llUser and tvLogin are always in opposite states: a null user shows only the login
        // entry, any user shows only the profile block.
        llUser.setVisibility(user == null ? View.GONE : View.VISIBLE);
        tvLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user != null) {
            ImageManager.Load(user.image, ivHead, true);
            tvName.setText(user.username);
            // The balance comes from the cached User, which MyBalanceActivity updates each time it
            // loads the wallet.
            tvBalance.setText(String.format("余额 %s元", MathUtil.priceForAppWithSign(user.balance)));
        }
    }

    @Override
    public void onClick(View v) {
        // 除设置外都要先登录，未登录时去登录
        if (v.getId() != R.id.tvSetting && !userIsLogin(true)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvProfile:
                ProfileEditActivity.go(mContext);
                break;
            case R.id.tvWallet:
                MyBalanceActivity.go(mContext);
                break;
            case R.id.tvBankCard:
                startTo(MyBankCardActivity.class);
                break;
            case R.id.tvWithdraw:
                WithdrawActivity.go(mContext);
                break;
            case R.id.tvRecommend:
                MyRecommendActivity.go(mContext);
                break;
            case R.id.tvCollect:
                MyCollectActivity.go(mContext);
                break;
            case R.id.tvReturnMoney:
                ReturnMoneyActivity.go(mContext);
                break;
            case R.id.tvZyzt:
                ZyztActivity.go(mContext);
                break;
            case R.id.tvGzt:
                GztActivity.go(mContext);
                break;
            case R.id.tvGjj:
                GjjActivity.go(mContext);
                break;
            case R.id.tvSbk:
                SbkActivity.go(mContext);
                break;
            case R.id.tvSetting:
                SettingActivity.go(mContext);
                break;
        }
    }
}
