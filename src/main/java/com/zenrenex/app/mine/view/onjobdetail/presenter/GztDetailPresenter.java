/*
 * Fetches the detail rows for a record identified by id and type through selectWagesDetail and
 * passes them to an IGztDetailView. The request runs under a ProgressSubscriber created with
 * mContext. Results reach the view only when the callback is set and the returned list holds at
 * least one row.
 */
package com.zenrenex.app.mine.view.onjobdetail.presenter;

import android.content.Context;

import com.zenrenex.app.common.api.ProgressSubscriber;
import com.zenrenex.app.common.base.BasePresenter;
import com.zenrenex.app.mine.view.onjobdetail.callback.IGztDetailView;
import com.zenrenex.app.mine.view.onjobdetail.model.GztDetailBean;

public class GztDetailPresenter extends BasePresenter {
    private IGztDetailView callback;

    /**
     * A presenter built this way has no view to notify.
     */
    public GztDetailPresenter(Context mContext) {
        super(mContext);
    }

    public GztDetailPresenter(Context mContext, IGztDetailView callback) {
        super(mContext);
        this.callback = callback;
    }

    public void loadDataList(String id, String type) {
        mRequestClient.selectWagesDetail(id, type)
                .subscribe(new ProgressSubscriber<GztDetailBean>(mContext) {
                    @Override
                    public void onNext(GztDetailBean data) {
                        // A null response, a null list or an empty list is silently ignored.
                        if (callback != null && data != null && data.list != null && data.list.size() > 0) {
                            callback.onLoadDataListSuccess(data);
                        }
                    }
                });
    }

}
