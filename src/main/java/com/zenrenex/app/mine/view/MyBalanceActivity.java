/*
 * Wallet screen: shows the balance, offers withdrawal and holds four detail tabs. onResume queries
 * the wallet each time, and onLoadDataSuccess shows the amount and writes it into the cached User,
 * so other screens show the same figure. A withdraw tap queries the user's cards, and
 * onQueryUserCardListSuccess either sends the user to add a card or opens WithdrawActivity with
 * the first card.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.common.model.User;
import com.zenrenex.app.common.utils.MathUtil;
import com.zenrenex.app.mine.callback.IMybalanceView;
import com.zenrenex.app.mine.model.BuyBackInfo;
import com.zenrenex.app.mine.model.MybalanceBean;
import com.zenrenex.app.mine.presenter.MybalancePresenter;
import com.zenrenex.app.mine.view.walletdetail.AllWalletFragment;
import com.zenrenex.app.mine.view.walletdetail.RzfxWalletFragment;
import com.zenrenex.app.mine.view.walletdetail.TjfxWalletFragment;
import com.zenrenex.app.mine.view.walletdetail.WithdrawWalletFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的钱包：余额、提现入口，以及全部 / 提现 / 入职返现 / 推荐返现 四个明细标签
 */
public class MyBalanceActivity extends BaseActivity implements IMybalanceView, View.OnClickListener {

    private TextView tvBalance;
    private MybalancePresenter presenter;

    public static void go(Context context) {
        Intent starter = new Intent(context, MyBalanceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        setTitle("我的钱包");
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        findViewById(R.id.tvWithdraw).setOnClickListener(this);
        // 标签顺序与 transferType -1、1、2、3 对应
        List<Fragment> fragments = Arrays.<Fragment>asList(new AllWalletFragment(), new WithdrawWalletFragment(),
                new RzfxWalletFragment(), new TjfxWalletFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                new String[]{"全部", "提现", "入职返现", "推荐返现"}, fragments));
        // The limit equals the tab count, 4, so every detail page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        presenter = new MybalancePresenter(mContext, this);
    }

    /**
     * 每次回到钱包都重新查询余额（提现之后余额会变）
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryUserWallet(getLoginUserId());
    }

    /**
     * Only tvWithdraw registers this listener, so no id check is needed; the withdrawal continues
     * in onQueryUserCardListSuccess once the cards arrive.
     */
    @Override
    public void onClick(View v) {
        // 提现：先查询银行卡，用第一张卡提现；没有卡时先添加
        presenter.queryUserCardList(getLoginUserId());
    }

    @Override
    public void onLoadDataSuccess(MybalanceBean mybalanceBean) {
        tvBalance.setText(MathUtil.priceForAppWithSign(mybalanceBean.money));
        User user = AppData.getInstance().getUser();
        // Saving the new amount back through AppData keeps the balance on the mine tab equal to
        // what this screen shows.
        user.balance = mybalanceBean.money;
        AppData.getInstance().setUser(user);
    }

    @Override
    public void onQueryUserCardListSuccess(List<BuyBackInfo> list) {
        // Example: an empty list shows the toast and opens AddCardActivity; with cards A and B,
        // WithdrawActivity receives A and B is ignored.
        if (list.isEmpty()) {
            showToast("请先添加银行卡");
            AddCardActivity.go(mContext);
        } else {
            WithdrawActivity.go(mContext, list.get(0));
        }
    }
}
