/*
 * Loads the key/value detail rows for one socialSecurityId through socialSecurityDetails and
 * notifies the ISbkDetailView that SbkDetailActivity implements. A ProgressSubscriber built with
 * mContext handles the subscription. Null data, a null list or a zero-size list is filtered out,
 * so SbkDetailActivity.onLoadDataListSuccess can read data.list without checks.
 */
package com.zenrenex.app.mine.view.onjobdetail.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.view.onjobdetail.callback.ISbkDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

public class SbkDetailPresenter extends BasePresenter {
    private ISbkDetailView callback;

    /**
     * Without a callback, every result is dropped.
     */
    public SbkDetailPresenter(Context mContext) {
        super(mContext);
    }

    public SbkDetailPresenter(Context mContext, ISbkDetailView callback) {
        super(mContext);
        this.callback = callback;
    }

    /**
     * socialSecurityId is not checked here, so a null id from the Intent goes straight into the
     * request.
     */
    public void loadDataList(String socialSecurityId) {
        mRequestClient.socialSecurityDetails(socialSecurityId)
                .subscribe(new ProgressSubscriber<GztDetailBean>(mContext) {
                    @Override
                    public void onNext(GztDetailBean data) {
                        if (callback != null && data != null && data.list != null && data.list.size() > 0) {
                            callback.onLoadDataListSuccess(data);
                        }
                    }
                });
    }

}
