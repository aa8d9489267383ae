package com.zenrenex.app.home.callback;

import com.zenrenex.app.home.model.JobSelectBean;
import com.zenrenex.app.home.model.OtherSelectBean;
import com.zenrenex.app.home.model.SearchJobBean;

import java.util.List;

/**
 * 首页列表
 */
public interface IHomeSearchResultView {

    //条件查询职位信息
    void onQueryPositionByExample(List<SearchJobBean> list);

    //查询职位类型
    void onQueryPositionTypeSuccess(JobSelectBean bean);

    //查询其他类型
    void onQueryOtherTypeSuccess(OtherSelectBean bean);
}
