/*
 * Callbacks for the home feed: a page of posts, a notice list, a notice count, app banner text and
 * a notice fetched by id, the last two both delivered as CommonProtocolBean.
 */
package com.zenrenex.app.shuoshuo.callback;

import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;
import com.zenrenex.app.shuoshuo.model.ShuoshuoHomeListBean;

import java.util.List;

/**
 * The notice count comes as a bare int, with no bean wrapped around it.
 */
public interface IShuoshuoHomeView {

    /**
     *说说信息列表加载
     * @param homeListBean
     */
    void onLoadDataListSuccess(ShuoshuoHomeListBean homeListBean);

    /**
     *通知拉取成功
     * @param noticeBeans
     */
    void onQueryNoticeServiceListSuccess(List<CommonNoticeBean> noticeBeans);

    /**
     * 查询有多少条通知消息
     * @param count
     */
    void onSaySayNoticeCount(int count);

    /**
     *查询app横幅文字
     * @param commonProtocolBean
     */
    void onQueryAppBannerTextJson(CommonProtocolBean commonProtocolBean);

    /**
     *根据id查询通知成功
     * @param commonProtocolBean
     */
    void onSelectNoticeByIdJsonSuccess(CommonProtocolBean commonProtocolBean);

}
