/*
 * Requests the detail rows for one accumulationFundId through the inherited mRequestClient and
 * forwards the result to an IGjjDetailView. The call is subscribed with a ProgressSubscriber built
 * from mContext, and only onNext is overridden here. The callback is skipped when it is unset,
 * when the data is null, or when its list is null or empty, so the view only receives results with
 * at least one row.
 */
package com.zenrenex.app.mine.view.onjobdetail.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.view.onjobdetail.callback.IGjjDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

/**
 * 公积金详情
 */

public class GjjDetailPresenter extends BasePresenter {
    private IGjjDetailView callback;

    /**
     * Leaves callback null, so loadDataList results are dropped.
     */
    public GjjDetailPresenter(Context mContext) {
        super(mContext);
    }

    public GjjDetailPresenter(Context mContext, IGjjDetailView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void loadDataList(String accumulationFundId) {
        mRequestClient.accumulationFundDetails(accumulationFundId)
                .subscribe(new ProgressSubscriber<GztDetailBean>(mContext) {
                    @Override
                    public void onNext(GztDetailBean data) {
                        // An empty result never reaches the view, which keeps showing whatever it
                        // already had.
                        if (callback != null && data != null && data.list != null && data.list.size() > 0) {
                            callback.onLoadDataListSuccess(data);
                        }
                    }
                });
    }

}
