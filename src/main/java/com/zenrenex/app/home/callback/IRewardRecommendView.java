package com.zenrenex.app.home.callback;

/**
 * 首页
 */
public interface IRewardRecommendView {
    //推荐成功
    void onRerommendSuccess();
}
