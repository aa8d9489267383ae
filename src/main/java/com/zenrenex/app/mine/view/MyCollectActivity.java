/*
 * Screen that hosts a MineCollectFragment in its flContent container under the 我的收藏 title.
 */
package com.zenrenex.app.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;

/**
 * 我的收藏：收藏的职位列表（MineCollectFragment）
 */
public class MyCollectActivity extends BaseActivity {

    public static void go(Context context) {
        Intent starter = new Intent(context, MyCollectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        setTitle("我的收藏");
        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new MineCollectFragment()).commit();
        }
    }
}
