/*
 * Hosts three MyjobApplyFragment pages in tabs and keeps a red dot on each tab in step with unread
 * items. onCreate builds the pages with status ids 1 to 3, binds the tabs and gives each one a
 * custom view holding its title and dot. Each onResume asks the presenter for unread counts and
 * onSelelcCount sets every dot from them, while the fragments call refrshTabView directly after a
 * row is read.
 */
package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.widget.NoScrollViewPager;
import com.zenrenex.app.message.callback.IWorkNoticeView;
import com.zenrenex.app.message.model.WorkNoticeBean;
import com.zenrenex.app.message.presenter.WorkNoticePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作通知：按申请状态分页（1 投递成功、2 面试邀约、3 面试结果），有未读的标签上显示红点
 */
public class WorkNoticeActivity extends BaseActivity implements IWorkNoticeView {

    public static void go(Context context) {
        Intent starter = new Intent(context, WorkNoticeActivity.class);
        context.startActivity(starter);
    }

    private TabLayout tabLayout;
    private WorkNoticePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_home);
        setTitle("工作通知");
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);

        // 标签序号 + 1 = applyStatusId
        String[] titles = {"投递成功", "面试邀约", "面试结果"};
        List<Fragment> fragments = new ArrayList<>();
        // Page i gets status id i + 1, which is why refrshTabView turns an id back into a tab
        // index with applyStatusId - 1.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MyjobApplyFragment.newInstance(i + 1));
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive, so switching tabs neither rebuilds a list nor loses
        // its scroll position.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // The custom views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter and would drop views set earlier.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_with_dot);
            ((TextView) tab.getCustomView().findViewById(R.id.tvTab)).setText(adapter.getPageTitle(i));
        }
        presenter = new WorkNoticePresenter(mContext, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, so the dots catch up with items read while
        // this screen was in the background.
        presenter.selelcCount(getLoginUserId());
    }

    @Override
    public void onSelelcCount(WorkNoticeBean bean) {
        // A null bean hides all three dots; otherwise a count above zero shows a dot, for example
        // c2 = 3 shows it on 面试邀约.
        refrshTabView(1, bean != null && bean.c1 > 0);
        refrshTabView(2, bean != null && bean.c2 > 0);
        refrshTabView(3, bean != null && bean.c3 > 0);
    }

    /**
     * 显示或隐藏某个状态标签上的红点
     */
    public void refrshTabView(int applyStatusId, boolean haveUnreadData) {
        // Valid ids are 1 to 3; ivDot is looked up in the tab_with_dot custom view attached in
        // onCreate.
        View ivDot = tabLayout.getTabAt(applyStatusId - 1).getCustomView().findViewById(R.id.ivDot);
        ivDot.setVisibility(haveUnreadData ? View.VISIBLE : View.GONE);
    }
}
