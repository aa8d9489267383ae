/* Stand-in for the Umeng share SDK: the share targets the app offers. */
package com.umeng.socialize.bean;

/**
 * 分享/授权平台
 */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
