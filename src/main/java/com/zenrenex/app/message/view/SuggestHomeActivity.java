package com.zenrenex.app.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.widget.NoScrollViewPager;
import com.zenrenex.app.message.callback.ISuggestHomeView;
import com.zenrenex.app.message.model.SuggestHomeBean;
import com.zenrenex.app.message.presenter.SuggestHomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing screen with a complaints tab and a suggestions tab. The right icon opens the edit form,
 * and a dot on each tab shows whether it has unread items (c1 complaints, c2 suggestions).
 */
public class SuggestHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ISuggestHomeView {

    public static void go(Context context) {
        Intent starter = new Intent(context, SuggestHomeActivity.class);
        context.startActivity(starter);
    }

    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;


    private String[] mTitles;
    private List<Fragment> mFragments;
    private MyViewPagerAdapter mViewPagerAdapter;

    private SuggestHomePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_home);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTitle("投诉建议");
        setRightImgRes(R.mipmap.icon_edit);

        // The order must match mFragments: index 0 is complaints and index 1 is suggestions.
        mTitles = new String[]{
                "投诉",
                "建议"
        };


        mFragments = new ArrayList<>();
        // The arguments 1 and 2 follow the tab order, tab 1 and then tab 2.
        ComplainFragment complainFragment = ComplainFragment.newInstance(1);
        ComplainFragment suggestFragment = ComplainFragment.newInstance(2);
        mFragments.add(complainFragment);
        mFragments.add(suggestFragment);

        mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 is more than the two pages, so both fragments stay alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        // Creates the tabs from the adapter titles. initTabView needs these tabs, so it must run
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        initTabView();


        presenter = new SuggestHomePresenter(mContext, this);

    }

    private void initTabView() {
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // refrshTabView looks up ivDot inside this custom view, so the view must be set before
            // any data arrives.
            tab.setCustomView(R.layout.tab_with_dot);

            TextView tvTab = (TextView) (tab.getCustomView().findViewById(R.id.tvTab));
            tvTab.setText(mViewPagerAdapter.getPageTitle(i));
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is the strip that holds the tab views, and the dividers go
            // between the tabs.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_vertical_divider));
            linearLayout.setDividerPadding((int) mContext.getResources().getDimension(R.dimen.x30));
        }
    }

    private void refrshTabView(int type, boolean haveUnreadData) {
        // Tab numbers are 1-based: 1 maps to index 0 and 2 maps to index 1.
        TabLayout.Tab tab = tabLayout.getTabAt(type - 1);
        View ivDot = tab.getCustomView().findViewById(R.id.ivDot);
        if (haveUnreadData) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.ivRight)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                SuggestEditActivity.go(mContext);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onResume() {
        // Reloads on every resume so the dots update after returning, for example from the edit
        // form.
        super.onResume();
        presenter.loadData(getLoginUserId());
    }

    @Override
    public void onLoadDataSuccess(SuggestHomeBean data) {
        // A null result hides both dots.
        if ((data != null) && (data.c1 > 0)) {
            refrshTabView(1, true);
        } else {
            refrshTabView(1, false);
        }

        if ((data != null) && (data.c2 > 0)) {
            refrshTabView(2, true);
        } else {
            refrshTabView(2, false);
        }
    }
}
