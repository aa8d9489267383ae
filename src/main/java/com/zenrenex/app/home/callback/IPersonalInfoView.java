package com.zenrenex.app.home.callback;

/**
 * 首页
 */
public interface IPersonalInfoView {
    //完善个人中心
    void onAddUserDetailsSuccess();
}
