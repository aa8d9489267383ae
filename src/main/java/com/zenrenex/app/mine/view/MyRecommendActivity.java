/*
 * Screen that shows four AllRecommendFragment pages in tabs, each built with its own state value,
 * -1 for the 全部 tab and 0 to 2 for the others.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 我的推荐：全部 / 推荐中 / 入职成功 / 入职失败 四个标签
 */
public class MyRecommendActivity extends BaseActivity {

    public static void go(Context context) {
        Intent starter = new Intent(context, MyRecommendActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        setTitle("我的推荐");
        // 标签顺序与 state -1（全部）、0、1、2 对应
        List<Fragment> fragments = Arrays.<Fragment>asList(AllRecommendFragment.newInstance(-1),
                AllRecommendFragment.newInstance(0), AllRecommendFragment.newInstance(1), AllRecommendFragment.newInstance(2));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Titles and fragments are paired by index, so a new tab needs a title and a fragment at
        // the same position in both lists.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                new String[]{"全部", "推荐中", "入职成功", "入职失败"}, fragments));
        // A limit of 4, the tab count, keeps every page alive, so switching tabs does not rebuild
        // a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
