/*
 * Acts as the launch screen. It goes fullscreen, shows a start image whose local path was saved
 * under the "start_app" preference, then routes to GuideActivity when the stored version code
 * differs from the current one, or to MainActivity otherwise, finishing itself in both cases.
 * needShowGuide records the current version, so the guide shows once per version change, including
 * the first run. cacheImage downloads an image to external storage and saves its path under
 * "start_app" for later launches. sleep posts a delayed callback.
 */
package com.zenrenex.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrenex.app.R;
import com.zenrenex.app.common.base.BaseActivity;
import com.zenrenex.app.common.utils.AppInfoUtils;
import com.zenrenex.app.common.utils.ImageManager;
import com.zenrenex.app.common.utils.Preferences;
import com.zenrenex.app.common.utils.StringUtils;
import com.zenrenex.app.other.callback.IStartView;
import com.zenrenex.app.other.presenter.GuidePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class StartActivity extends BaseActivity implements IStartView {
    @Bind(R.id.ivImage)
    ImageView ivImage;

    /**
     * 当前应用的启动页
     */
    private File file;
    private GuidePresenter mGuidePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        Window window = getWindow();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Passing the flag as its own mask turns fullscreen on without touching other window
        // flags.
        window.setFlags(flag, flag);

        mGuidePresenter = new GuidePresenter(mContext);
        mGuidePresenter.setIGuideView(this);

        String temp = Preferences.getString("start_app");
        // Nothing is loaded until an image path has been cached.
        if (!StringUtils.isEmpty(temp)) {
            ImageManager.Load(temp, ivImage);
        }

        // Routing happens directly in onCreate, with no delay.
        if (needShowGuide()) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            MainActivity.go(mContext);
            finish();
        }
    }


    private void initLoadImage(int restId) {
    }

    /**
     * 判断是否显示引导页
     *
     * @return
     */
    private boolean needShowGuide() {
        // Prefixing "" turns the int version code into a string, e.g. 12 becomes "12", for
        // comparison with the stored string.
        String curCode = "" + AppInfoUtils.getVersionCode(this);
        String oldCode = Preferences.getString(
                "versionCode", "");

        // On first run nothing is stored yet, so the default differs from the current code and the
        // guide is shown.
        boolean changed = !curCode.equals(oldCode);
        // Saved before returning, so the next launch with the same version goes straight to
        // MainActivity.
        Preferences.putString("versionCode", curCode);
        return changed;
    }


    /**
     * 睡眠多少时间
     *
     * @param time     睡眠时间（毫秒）
     * @param callback 结束回调
     */
    public void sleep(long time, final ISleepOver callback) {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null callback just lets the delay pass with no effect.
                if (callback != null) {
                    callback.sleepOver();
                }
            }
        }, time);
    }

    public interface ISleepOver {
        void sleepOver();
    }

    private void cacheImage(String imageUrl) {
        Preferences.putString("image_url", imageUrl);
        // The file name is fixed, so each download overwrites the previous image.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "zenrenex.file");
        OkHttpUtils.get().url(imageUrl).build().execute(new FileCallBack(file.getParent(), file.getName()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(File response, int id) {
                // The local path, not the URL, is stored under "start_app"; onCreate loads from it
                // on the next launch.
                Preferences.putString("start_app", response.getAbsolutePath());
            }
        });
    }

    @Override
    public void onLoadDataSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
