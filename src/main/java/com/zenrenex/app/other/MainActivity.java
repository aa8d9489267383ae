/*
 * Hosts a bottom bar of four tabs and swaps tab pages into flContent, except for the second tab,
 * which starts a separate screen instead. Tab pages are built the first time they are shown and
 * kept in fragments by tab index, so a tab that is revisited reuses its instance. The unread badge
 * is reloaded through MainPresenter on every resume while a user is logged in, and
 * onLoadDataSuccess shows the total; when no one is logged in the badge is hidden.
 */
package com.zenrenex.app.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.constants.Constants;
import com.zenrenex.app.common.utils.UnreadMsgUtils;
import com.zenrenex.app.home.view.HomeFragment;
import com.zenrenex.app.message.model.MessageHomeBean;
import com.zenrenex.app.message.view.MessageHomeFragment;
import com.zenrenex.app.mine.view.MineFragment;
import com.zenrenex.app.other.callback.IMainView;
import com.zenrenex.app.other.presenter.MainPresenter;
import com.zenrenex.app.shuoshuo.view.ShuoshuoFragment;

import java.util.Arrays;

/**
 * 主页：底部 首页 / 说说 / 消息 / 我的，消息上显示未读数
 */
public class MainActivity extends BaseActivity implements IMainView, View.OnClickListener {

    private TextView[] tabs;
    /** 首页、说说、消息、我的 各自的页面，第一次显示时创建 */
    private final Fragment[] fragments = new Fragment[4];
    private TextView tvMessageNum;
    private MainPresenter presenter;

    public static void go(Context context) {
        // FLAG_ACTIVITY_CLEAR_TOP: when a MainActivity already exists in the task, the activities
        // above it are finished rather than a second MainActivity being stacked on top.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tvTabHome),
                (TextView) findViewById(R.id.tvTabShuoshuo),
                (TextView) findViewById(R.id.tvTabMessage),
                (TextView) findViewById(R.id.tvTabMine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvMessageNum = (TextView) findViewById(R.id.tvMessageNum);
        presenter = new MainPresenter(mContext, this);
        // A "flag" extra of 1 opens the screen on the last tab (index 3); any other value, or no
        // extra at all, opens it on the first tab.
        onClick(tabs[getIntent().getIntExtra("flag", 0) == 1 ? 3 : 0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the count current after the user comes back from another
        // screen.
        if (userIsLogin()) {
            presenter.loadData(getLoginUserId(), Constants.CLIENT_ANDROID);
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab index is the view's position in tabs. Only tab views get this listener, so an
        // index of -1 does not reach the array below.
        int tab = Arrays.asList(tabs).indexOf(v);
        if (tab == 1) { // 说说是单独的页面（带返回），底部栏仍选中原来的标签
            ShuoshuoFragment.go(mContext);
            return;
        }
        // Index 1 is never filled, because that tab returns above; the chained choice maps 0, 2
        // and 3 to their page classes.
        if (fragments[tab] == null) {
            fragments[tab] = tab == 0 ? new HomeFragment() : tab == 2 ? new MessageHomeFragment() : new MineFragment();
        }
        showFragment(R.id.flContent, fragments[tab]);
        selectTab(v);
    }

    private void selectTab(View tab) {
        for (TextView t : tabs) {
            // Afterwards exactly one tab is selected. Tab 1 never reaches this method, so the bar
            // keeps whichever tab was chosen before.
            t.setSelected(t == tab);
        }
    }

    @Override
    public void onLoadDataSuccess(MessageHomeBean bean) {
        UnreadMsgUtils.show(tvMessageNum, bean.sumTotal());
    }
}
