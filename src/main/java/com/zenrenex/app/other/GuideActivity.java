/*
 * Shows a full-screen, swipeable guide of three image pages and records that the guide has been
 * shown. onCreate binds the pager, switches the window to full screen and then builds the page
 * list; the inner adapter serves pages straight from that list, so the list must be filled before
 * the adapter is attached.
 */
package com.zenrenex.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {

    @Bind(R.id.guide)
    ViewPager guide;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private MyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initData();
    }

    private void initData() {
        // 获取碎片的管理器
        fragmentManager = this.getSupportFragmentManager();
        // 集合
        fragments = new ArrayList<>();
        // 添加碎片-- 显示界面
        fragments.add(ComImageFragment.newInstance(R.mipmap.icon_guide01));
        fragments.add(ComImageFragment.newInstance(R.mipmap.icon_guide02));
        // The third page uses a different fragment class from the first two; the order added here
        // is the swipe order.
        fragments.add(LastImageFragment.newInstance(R.mipmap.icon_guide03));

        // 适配器
        adapter = new MyAdapter(fragmentManager);
        // 显示
        guide.setAdapter(adapter);

        // The flag is written as soon as the pages are set up, not when the user reaches the last
        // page.
        Preferences.putBoolean("STARTED", true);
    }

    // 适配器
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, that is 0 to 2 for the three pages added in
            // initData.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
