/*
 * Keeps the running Application in a static field for global access. It also holds a static area
 * cache and the list of registered activities, which exitSystem finishes together.
 */
package com.zenrenex.app.other;

import android.app.Activity;
import android.app.Application;

import com.zenrenex.app.common.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局的Context，记录打开的Activity
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 省市区数据的缓存，ChooseAreaPopWindow 先读这里，为空时再查本地数据库
     */
    public static List<Area> list;

    /**
     * 打开的Activity，exitSystem时全部关闭
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeAcitity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用：关闭所有打开的Activity
     */
    public void exitSystem() {
        // The loop runs over a copy, so the list may change during the loop without a
        // ConcurrentModificationException; the clear below then empties it in every case.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
