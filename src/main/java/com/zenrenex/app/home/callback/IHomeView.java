package com.zenrenex.app.home.callback;

import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;
import com.zenrenex.app.other.model.CommonNoticeBean;
import com.zenrenex.app.other.model.CommonProtocolBean;

import java.util.List;

/**
 * 首页
 */
public interface IHomeView {

    //查询首页系统公告列表
    void onSelectHomeNoticeListSuccess(List<CommonNoticeBean> list);

    //查询首页系统公告
    void onSelectNoticeByIdJsonSuccess(CommonProtocolBean webUrl);

    //条件查询职位信息
    void onQueryPositionByExample(List<SearchJobBean> list);

    //查询职位类型
    void onQueryPositionTypeSuccess(JobSelectBean bean);

    //查询其他类型
    void onQueryOtherTypeSuccess(OtherSelectBean bean);

    //查询首页悬浮框
    void onQueryAppBannerTextJson(CommonProtocolBean webUrl);

    //查询首页电话
    void onHomeTelephoneSuccess(String tel);
}
