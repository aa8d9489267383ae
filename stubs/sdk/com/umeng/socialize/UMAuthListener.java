/* Stand-in for the Umeng share SDK: listener of a third-party sign-in (platform info). */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权回调。onComplete 的 data 含 uid、name、iconurl、gender。
 */
public interface UMAuthListener {

    void onComplete(SHARE_MEDIA media, Map<String, String> data);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
