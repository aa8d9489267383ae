/*
 * Requests a page of detail records from socialSecurityDetailsList for a start and end time, and
 * hands the parsed SbkHomeBean to an ISbkView. The request client and Context come from
 * BasePresenter, and ProgressSubscriber receives the result.
 */
package com.zenrenex.app.mine.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.callback.ISbkView;
import com.zenrenex.app.mine.view.onjobdetail.model.SbkHomeBean;

public class SbkPresenter extends BasePresenter {
    /**
     * Stays null when the one-argument constructor is used, and then every result is dropped.
     */
    private ISbkView callback;

    public SbkPresenter(Context mContext) {
        super(mContext);
    }

    public SbkPresenter(Context mContext, ISbkView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void loadDataList(String userId,String pageNum,String pageSize,String startTime,String endTime) {
        mRequestClient.socialSecurityDetailsList(userId,pageNum,pageSize,startTime,endTime)
                .subscribe(new ProgressSubscriber<SbkHomeBean>(mContext) {
                    @Override
                    public void onNext(SbkHomeBean response) {
                        // A missing view or a null body skips the call without any notice.
                        if(callback!=null&&response!=null){
                            callback.onLoadDataListSuccess(response);
                        }
                    }
                });
    }

}
