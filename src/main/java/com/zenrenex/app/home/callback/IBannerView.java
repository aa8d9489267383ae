/*
 * Receives the banner list parsed by BannerPresenter after a successful query.
 */
package com.zenrenex.app.home.callback;

import com.zenrenex.app.common.model.BannerData;

import java.util.List;

/**
 * 广告
 */
public interface IBannerView {

    void onQueryAppBannerSuccess(List<BannerData> bannerList);
}
