/*
 * Thin wrappers over UMShareAPI. One shares a web link built from a ShareBean. The other maps a
 * type code to a login platform and passes the returned profile fields to LoginCallBack. For
 * login, errors and cancellation only show a toast and never reach the callback.
 */
package com.zenrenex.app.common.utils;

import android.app.Activity;
import android.content.Context;

import com.zenrenex.app.common.model.ShareBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 分享和第三方登录（友盟）
 */
public class ShareUtils {

    /**
     * 第三方登录拿到的用户信息
     */
    public interface LoginCallBack {
        /**
         * The values come from the login result map keys uid, name, iconurl and gender, in that
         * order.
         */
        void onGetData(String uid, String name, String icoUrl, String sex);
    }

    /**
     * 分享网页链接
     */
    public static void ShareWebCom(Activity activity, SHARE_MEDIA media, ShareBean share, UMShareListener listener) {
        UMShareAPI.get(activity).shareWeb(activity, media, share.link, share.title, share.desc, share.imgUrl, listener);
    }

    /**
     * 第三方登录
     *
     * @param type 1 微信，2 QQ，3 微博
     */
    public static void toLoginThird(Context context, int type, final LoginCallBack callBack) {
        // Any type other than 1 or 2 falls through to SINA. For example, 0 or 4 both mean weibo.
        SHARE_MEDIA media = type == 1 ? SHARE_MEDIA.WEIXIN : type == 2 ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA;
        // The context must be an Activity, or this cast throws ClassCastException.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, Map<String, String> data) {
                // Each field is read by key from the returned map, so a key the platform did not
                // supply gives null.
                callBack.onGetData(data.get("uid"), data.get("name"), data.get("iconurl"), data.get("gender"));
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                ToastUtil.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                ToastUtil.show("授权取消");
            }
        });
    }
}
