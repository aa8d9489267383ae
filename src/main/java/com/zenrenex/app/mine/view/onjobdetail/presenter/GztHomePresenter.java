/*
 * Requests one page of GztHomeBean through selectWagesPageList, given a page number, a page size,
 * a begin and end time range and a userId, and passes it to an IGztHomeView. It only checks that a
 * callback was supplied, so null or empty data reaches the view exactly as received.
 */
package com.zenrenex.app.mine.view.onjobdetail.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.view.onjobdetail.callback.IGztHomeView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztHomeBean;

public class GztHomePresenter extends BasePresenter {
    private IGztHomeView callback;

    /**
     * Without a callback, every loaded page is discarded.
     */
    public GztHomePresenter(Context mContext) {
        super(mContext);
    }

    public GztHomePresenter(Context mContext, IGztHomeView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void loadDataList(String pageNum,String pageSize,String beginTime,String endTime,String userId) {
        mRequestClient.selectWagesPageList(pageNum,pageSize,beginTime,endTime,userId)
        .subscribe(new ProgressSubscriber<GztHomeBean>(mContext) {
            @Override
            public void onNext(GztHomeBean data) {
                // The data itself is not null-checked, so the view must handle null.
                if (callback != null ) {
                    callback.onLoadDataListSuccess(data);
                }
            }
        });
    }

}
