/*
 * View callback for job lists: rows on success, plus onFinish, which MineCollectPresenter forwards
 * from its subscriber's finish hook.
 */
package com.zenrenex.app.mine.callback;

import com.zenrenex.app.mine.model.MyWorkBean;

import java.util.List;

public interface IMinejobApplyView {
    void onLoadDataListSuccess(List<MyWorkBean.ListBean> list);

    void onFinish();
}
