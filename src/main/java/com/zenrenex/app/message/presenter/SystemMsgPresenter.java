/*
 * Loads one page of system notices for a user through mRequestClient.sysNoticeList and forwards
 * the SystemMsgListBean to the view's onLoadDataList.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.ISystemMsgView;
import com.zenrenex.app.message.model.SystemMsgListBean;

public class SystemMsgPresenter extends BasePresenter {
    /**
     * Optional; with the one-argument constructor the page is loaded but discarded.
     */
    private ISystemMsgView callback;

    public SystemMsgPresenter(Context context) {
        super(context);
    }

    public SystemMsgPresenter(Context context, ISystemMsgView callback) {
        super(context);
        this.callback = callback;
    }


    /**
     * The page-size parameter keeps its name pazeSize; it is forwarded as the second request
     * argument, after currPage.
     */
    public void loadDataList(String currPage, String pazeSize, String userId) {
        mRequestClient.sysNoticeList(currPage, pazeSize, userId)
                .subscribe(new ProgressSubscriber<SystemMsgListBean>(mContext) {
                    @Override
                    public void onNext(SystemMsgListBean systemMsgListBean) {
                        if (callback != null) {
                            callback.onLoadDataList(systemMsgListBean);
                        }
                    }
                });
    }
}
