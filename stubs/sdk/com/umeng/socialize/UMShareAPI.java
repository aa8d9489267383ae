/* Stand-in for the Umeng share SDK: no share service and no third-party apps are reached.
 * A web share always succeeds; the platform sign-in page is a local dialog asking for an
 * account name. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享与第三方授权入口
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * No platform page is opened by this stand-in, so there is no result to take in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 分享网页。onStart at once, then onResult posted on the main looper: a share to a platform
     * always succeeds here.
     */
    public void shareWeb(Activity activity, final SHARE_MEDIA media, String link, String title,
                         String desc, String imgUrl, final UMShareListener listener) {
        listener.onStart(media);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(media);
            }
        });
    }

    /**
     * 获取第三方用户信息。Stands in for the platform's sign-in page: a dialog with one account-name
     * field. 授权 with a name gives onComplete; 取消, back or an empty name gives onCancel.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final EditText etName = new EditText(activity);
        etName.setSingleLine(true);
        etName.setHint("账号名");
        new AlertDialog.Builder(activity)
                .setTitle("授权登录 " + media)
                .setView(etName)
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = etName.getText().toString().trim();
                        if (name.length() == 0) {
                            listener.onCancel(media);
                            return;
                        }
                        Map<String, String> data = new HashMap<>();
                        data.put("uid", media.name() + ":" + name);
                        data.put("name", name);
                        data.put("iconurl", "");
                        data.put("gender", "男");
                        listener.onComplete(media, data);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(media);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel(media);
                    }
                })
                .show();
    }
}
