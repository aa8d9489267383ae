/*
 * Loads one page of GjjHomeBean for a user, page and time range through mRequestClient and passes
 * it to an IGjjHomeView. All five arguments are forwarded as strings in the order
 * accumulationFundList takes them. Unlike the detail presenters, this one still passes an empty
 * list to the view; only a null callback or null data is dropped.
 */
package com.zenrenex.app.mine.view.onjobdetail.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.view.onjobdetail.callback.IGjjHomeView;
import com.zenrenex.app.mine.view.onjobdetail.model.GjjHomeBean;

public class GjjHomePresenter extends BasePresenter {
    private IGjjHomeView callback;

    /**
     * Without a callback, every loaded page is discarded.
     */
    public GjjHomePresenter(Context mContext) {
        super(mContext);
    }

    public GjjHomePresenter(Context mContext, IGjjHomeView callback) {
        super(mContext);
        this.callback = callback;
    }

    /**
     * The parameter order differs from GztHomePresenter.loadDataList, which takes userId last.
     */
    public void loadDataList(String userId,String pageNum,String pageSize,String beginTime,String endTime) {
        mRequestClient.accumulationFundList(userId,pageNum,pageSize,beginTime,endTime)
                .subscribe(new ProgressSubscriber<GjjHomeBean>(mContext) {
                    @Override
                    public void onNext(GjjHomeBean data) {
                        if (callback != null && data != null ) {
                            callback.onLoadDataListSuccess(data);
                        }
                    }
                });
    }

}
