/*
 * Requests one page of application records for a user and a status filter through
 * mRequestClient.entryProgress, and forwards the resulting MyjobApplyListBean to the view.
 */
package com.zenrenex.app.message.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.message.callback.IMyjobApplyView;
import com.zenrenex.app.message.model.MyjobApplyListBean;

public class MyjobApplyPresenter extends BasePresenter{
    /**
     * Null with the one-argument constructor, which leaves the results unused.
     */
    private IMyjobApplyView callback;

    public MyjobApplyPresenter(Context context) {
        super(context);
    }

    public MyjobApplyPresenter(Context context, IMyjobApplyView callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * The four strings go to the request in the same order; no validation or defaulting happens
     * here.
     */
    public void queryDataList(String currPage, String pageSize, String applyStatusId, String userId) {
        mRequestClient.entryProgress(currPage, pageSize, applyStatusId, userId)
                .subscribe(new ProgressSubscriber<MyjobApplyListBean>(mContext){
                    @Override
                    public void onNext(MyjobApplyListBean myjobApplyListBean) {
                        if (callback != null) {
                            callback.onLoadDataListSuccess(myjobApplyListBean);
                        }
                    }
                });
    }
}
