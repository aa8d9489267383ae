package com.zenrenex.app.home.callback;

import com.zenrenex.app.home.model.ZpWebDeatil;

/**
 * 自聘详情
 */
public interface IZpDetailView {
    //查询详情成功
    void onQueryPositionDetailsSuccess(ZpWebDeatil bean);
    //判断是否投递成功
    void  onJudgePositionSuccess(String type,  int typeVal);
    //投递岗位或者收藏成功
    void  onApplyOrcancelSuccess(String type);
}
